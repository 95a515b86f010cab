/*
 * Holds a refreshable list screen: a RecyclerView inside a SwipeRefreshLayout, an included
 * empty-indicator binding and a ListViewModel. ListFragmentBinding supplies these from its mapped
 * views and implements setViewModel, which stores the model here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.ListViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final FlagFieldBinding emptyIndicator;
    /**
     * A subclass's executeBindings reads this to reach the loading and progress fields.
     */
    protected ListViewModel viewModel;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    public abstract void setViewModel(ListViewModel listViewModel);

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, SwipeRefreshLayout refreshLayout, FlagFieldBinding emptyIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyIndicator = emptyIndicator;
    }
}
