/*
 * Binds a register list screen to a PersonViewModel, whose progressField drives the included
 * waiting indicator and, through ViewStateAdapter, the loading visibility of the RecyclerView. Bit
 * 0x1 marks a progressField change, 0x2 a new view model and 0x4 a full invalidation.
 * executeBindings handles all three the same way: it re-reads progressField, moves the listener
 * onto it and pushes the value to both views. The included indicator binding is invalidated and
 * executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import events.ViewStateAdapter;
import app.viewmodel.BaseReadViewModel;
import app.viewmodel.PersonViewModel;

public class RegisterListBinding extends RecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root layout at slot 0 includes the waiting indicator bound at slot 2,
        // slot 1 is the RecyclerView and slot 3 the refresh layout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"waiting_indicator"},
            new int[] {2},
            new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.register_list_refresh, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final FlagBinding waitingIndicator;

    /**
     * mapBindings fills the four-slot array that the private constructor unpacks by index.
     */
    public RegisterListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegisterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the progressField observable; the RecyclerView and
        // refresh layout go to the base class fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate the root and the list.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.waitingIndicator = (FlagBinding) bindings[2];
        setContainedBinding(this.waitingIndicator);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags, which is set before this body runs,
        // with 0x4 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs; bit 0x4 alone triggers a full re-read because mask 0x7 contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        waitingIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than the matching one return false and change nothing; a wrong value type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 208 is the binding id of the view model variable
            if (208 == variableId) {
                setViewModel((PersonViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read progressField from the new view model, or unregister it
     * when the view model is null.
     */
    @Override
    public void setViewModel(@Nullable PersonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only registration; changes reported for other ids return false and
     * trigger no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Bit 0x1 is inside mask 0x7, so the next pass pushes the new progress value to both
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken under the lock so that bits set during the update survive until
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BaseReadViewModel viewModel = this.viewModel;
        // viewModel.progressField.get()
        boolean viewModelProgressFieldGet = false;

        // Any of the three bits re-reads progressField; with no view model or no observable the
        // value stays false, so the indicator and the list's loading state are set to false.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.progressField
            androidx.databinding.ObservableBoolean viewModelProgressField = null;
            if (viewModel != null) {
                viewModelProgressField = viewModel.getProgressField();
            }
            // Re-registering local field 0 moves the listener to the current observable, or clears
            // it when the observable is null.
            updateRegistration(0, viewModelProgressField);

            if (viewModelProgressField != null) {
                viewModelProgressFieldGet = viewModelProgressField.get();
            }
        }
        // The views are updated under the same mask, so they change only when the value was
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            this.waitingIndicator.setFlag(viewModelProgressFieldGet);
            ViewStateAdapter.setLoadingVisibility(this.recyclerView, viewModelProgressFieldGet);
        }
        // Runs the indicator's pending bindings, including the flag set just above.
        executeBindingsOn(waitingIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
