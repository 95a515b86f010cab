/*
 * Declares the tests list binding's public surface: the RecyclerView, its SwipeRefreshLayout and a
 * TestViewModel slot that a concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.TestViewModel;

public abstract class TestsListBindingBase extends ViewDataBinding {
  public final RecyclerView testsList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set only through setViewModel in the subclass, which also marks the binding dirty.
   */
  protected TestViewModel mViewModel;

  protected TestsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView testsList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testsList = testsList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(TestViewModel viewModel);
}
