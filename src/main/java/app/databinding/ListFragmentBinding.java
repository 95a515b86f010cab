/*
 * Binds a list screen to a ListViewModel: the model's progress flag drives the included waiting
 * indicator, and its loading flag drives the included empty indicator. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then clears the
 * bits, re-fetches and re-registers only the fields whose bits are set, pushes the values, and
 * runs both includes. The bits are 1 for the empty indicator, 2 for progress, 4 for loading, 8 for
 * a new view model and 16 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.alsato.sksapa.R;
import app.viewmodel.BaseReadViewModel;
import app.viewmodel.ListViewModel;

public class ListFragmentBinding extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final FlagBinding mboundView3;

    static {
        // Slot 1, the inner RelativeLayout, contains the empty_indicator include at slot 2 and the
        // waiting_indicator include at slot 3.
        sIncludes.setIncludes(1, new String[]{"empty_indicator", "waiting_indicator"}, new int[]{2, 3},
                new int[]{R.layout.empty_indicator, R.layout.waiting_indicator});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id: the refresh layout fills slot 4 and the list fills slot 5.
        sViewsWithIds.put(R.id.activity_list_refresh, 4);
        sViewsWithIds.put(R.id.activity_list, 5);
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        switch (index) {
            case 0:
                return onEmptyIndicatorChanged((FlagFieldBinding) obj, i);
            case 1:
                return onListChanged((ObservableBoolean) obj, i);
            case 2:
                return onWaitingChanged((ObservableBoolean) obj, i);
            default:
                return false;
        }
    }

    public ListFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Three registration slots (0 to 2) are reserved, and super receives the list, the refresh
        // layout and the empty-indicator include from their mapped slots.
        super(bindingComponent, rootView, 3, (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4], (FlagFieldBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FlagBinding) bindings[3];
        // Linking the includes routes their rebind requests through this binding.
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.emptyIndicator);
        setRootTag(rootView);
        invalidateAll();
    }

    private boolean onEmptyIndicatorChanged(FlagFieldBinding observable, int fieldId) {
        // Only field id 0, which reports a whole-object change, marks the bit; any other id
        // returns false and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onListChanged(ObservableBoolean flag, int fieldId) {
        // Slot 1 holds the progress field and slot 2 the loading field (see executeBindings), so
        // their changes set bits 2 and 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onWaitingChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 8 makes the next pass re-read both fields from the new model and move the
        // registrations to them.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseReadViewModel viewModel = this.viewModel;
        boolean viewModelProgressValue = false;
        boolean viewModelLoadingValue = false;
        // Mask 30 covers bits 2, 4, 8 and 16. Mask 26 is progress, view model or full rebind, and
        // 28 is loading, view model or full rebind. For example, a loading change alone gives
        // dirty 4, so 4 & 26 is 0 and only the loading branch runs.
        if ((dirty & 30) != 0) {
            if ((dirty & 26) != 0) {
                ObservableBoolean viewModelProgress;
                // With no view model the field is null; updateRegistration then drops the slot's
                // old listener and the value stays false.
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgressField();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(1, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressValue = viewModelProgress.get();
                }
            }
            if ((dirty & 28) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingField();
                }
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.get();
                }
            }
        }
        if ((26 & dirty) != 0) {
            // This uses the same mask as the read above, so the default false is never pushed for
            // a field that was skipped.
            this.mboundView3.setFlag(viewModelProgressValue);
        }
        if ((dirty & 28) != 0) {
            this.emptyIndicator.setEnabled(viewModelLoadingValue);
        }
        // The includes run after their values are set, so the indicator changes take effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyIndicator);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyIndicator.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits with the full-rebind bit, and every mask above
            // contains 16.
            this.mDirtyFlags = 16;
        }
        this.emptyIndicator.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }
}
