/*
 * Declares the views of a list layout (header and button-box LinearLayouts, a RecyclerView, a
 * SwipeRefreshLayout and an included ButtonBoxBinding) plus the MessagesViewModel it binds.
 * ListLayoutBindingImpl finds these views and passes them in, and the constructor only stores
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MessagesViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final LinearLayout header;

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout buttonBox;
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout header, RecyclerView listView, SwipeRefreshLayout refreshLayout, LinearLayout buttonBox, ButtonBoxBinding separatorBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.buttonBox = buttonBox;
        this.separatorBinding = separatorBinding;
    }
    protected MessagesViewModel viewModel;

    public final ButtonBoxBinding separatorBinding;

    /**
     * ListLayoutBindingImpl implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel (MessagesViewModel viewModel);
}
