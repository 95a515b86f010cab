/*
 * Base for a swipeable list layout: it holds a LinearLayout list container and its
 * SwipeRefreshLayout, and stores the PersonViewModel that subclasses such as RegCardListBinding
 * bind in setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PersonViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    protected PersonViewModel viewModel;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listContainer
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind of the views that
     * depend on it.
     */
    public abstract void setViewModel(@Nullable PersonViewModel viewModel);
}
