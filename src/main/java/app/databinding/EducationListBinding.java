/*
 * Declares the abstract binding for the education list screen. Its final fields hold the content
 * and header containers, the included button box binding, the recycler list and its refresh
 * layout, all supplied by the subclass constructor. The view model is kept in mViewModel and set
 * through setViewModel, whose implementation decides which of these views react to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.CycleViewModel;

public abstract class EducationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ButtonBox1Binding buttonBox;

  @NonNull
  public final RecyclerView educationList;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  protected CycleViewModel mViewModel;

  protected EducationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, LinearLayout headerContainer, ButtonBox1Binding buttonBox,
      RecyclerView educationList, SwipeRefreshLayout listRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.buttonBox = buttonBox;
    this.educationList = educationList;
    this.listRefresh = listRefresh;
  }

  public abstract void setViewModel(@Nullable CycleViewModel viewModel);
}
