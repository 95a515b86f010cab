/*
 * Base for a pull-to-refresh list layout: it holds the RecyclerView and its SwipeRefreshLayout and
 * stores the PersonViewModel that subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PersonViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    protected PersonViewModel viewModel;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the view model, mark it dirty and request a rebind, as
     * RegisterListBinding does.
     */
    public abstract void setViewModel(@Nullable PersonViewModel viewModel);
}
