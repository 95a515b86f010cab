/*
 * Binds the tests list screen to a TestViewModel through two observable booleans: progress drives
 * the waiting indicator's flag and loading drives the empty indicator's enabled state. Changes set
 * bits in dirtyFlags through onFieldChange, and executeBindings snapshots the bits, re-reads only
 * the affected values, pushes them into the two included bindings and flushes both. The
 * RecyclerView and SwipeRefreshLayout are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.BaseReadViewModel;
import app.viewmodel.TestViewModel;
import sk.alsato.sksapa.R;

public class TestsListBindingImpl extends TestsListBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1, the container, includes the empty indicator at slot 2 and the waiting indicator at
    // slot 3.
    includes.setIncludes(1, new String[] {"empty_indicator", "waiting_indicator"}, new int[] {2, 3}, new int[] {R.layout.empty_indicator, R.layout.waiting_indicator});
    // The list and its refresh layout are found by view id, filling slots 5 and 4, which the
    // constructor passes to the base class.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tests_list_refresh, 4);
    viewIds.put(R.id.tests_list, 5);
  }

  private final CoordinatorLayout coordinatorRoot;

  private final RelativeLayout container;

  private final FlagFieldBinding emptyIndicator;

  private final FlagBinding waitingIndicator;

  /* flag mapping
      flag 0 (0x1L): viewModel.progress
      flag 1 (0x2L): viewModel.loading
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): constant bindings
    flag mapping end*/
  private long dirtyFlags = -1l;

  public TestsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private TestsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count 2 gives registration ids 0 for progress and 1 for loading.
    super(bindingComponent, root, 2, (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4]);
    coordinatorRoot = (CoordinatorLayout) bindings[0];
    coordinatorRoot.setTag(null);
    container = (RelativeLayout) bindings[1];
    container.setTag(null);
    emptyIndicator = (FlagFieldBinding) bindings[2];
    setContainedBinding(emptyIndicator);
    waitingIndicator = (FlagBinding) bindings[3];
    setContainedBinding(waitingIndicator);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
       if (dirtyFlags != 0) {
          return true;
       }
    }
    if (emptyIndicator.hasPendingBindings()) {
        return true;
    }
    if (waitingIndicator.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the -1 start value with the constant bit 0x8, which both read masks include, so
      // the first pass reads both values and sets the title.
      dirtyFlags = 8L;
    }
    emptyIndicator.invalidateAll();
    waitingIndicator.invalidateAll();
    requestRebind();
  }

  /**
   * Case 0 is viewModel.progress and case 1 is viewModel.loading, matching updateRegistration in
   * executeBindings; returning true schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onValueChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 1 :
        return onLabelChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
    }
      return false;
  }

  /**
   * Only field id 0 sets bit 0x1; other ids are ignored.
   */
  private boolean onValueChanged(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLabelChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x4 sits in both read masks, so a new model, or null, refreshes both indicators; null
   * yields false for each.
   */
  @Override
  public void setViewModel(TestViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    androidx.databinding.ObservableBoolean viewModelProgress = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmTrueLoading = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress = false;
    // Typed as BaseReadViewModel, which supplies getProgressField and getLoadingField.
    BaseReadViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is progress plus the view model and constant bits. Example: only loading changed, so
        // the snapshot is 0x2; 0x2 & 0xd is 0 and progress is skipped, while 0x2 & 0xe is nonzero
        // and loading alone is re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgressField();
                    }
            updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.value
                        androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress = viewModelProgress.get();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoadingField();
                    }
            updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.value
                        androidxDatabindingViewDataBindingSafeUnboxVmTrueLoading = viewModelLoading.get();
                    }
        }
    }
    // The title is set only on the constant pass after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
            this.emptyIndicator.setTitle(getRoot().getResources().getString(R.string.Tests_Norecord));
    }
    if ((dirtyFlags & 0xeL) != 0) {
            this.emptyIndicator.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmTrueLoading);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            this.waitingIndicator.setFlag(androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress);
    }
    ViewDataBinding.executeBindingsOn(emptyIndicator);
    ViewDataBinding.executeBindingsOn(waitingIndicator);
  }
}
