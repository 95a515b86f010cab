/*
 * Binds a registration card screen to a PersonViewModel, whose progressField drives both the
 * included waiting indicator and, through ViewStateAdapter, the scroll view's loading visibility.
 * Setting the view model marks bit 0x2, a progressField change marks 0x1 and invalidateAll sets
 * 0x4. Any of these makes executeBindings re-read progressField, re-register its listener and push
 * the value to both views. The included indicator is invalidated and executed together with this
 * binding.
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

public class RegCardListBinding extends SwipeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root layout at slot 1 includes the waiting indicator bound at slot 3, and
        // slots 4 and 5 take the refresh layout and the card layout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"waiting_indicator"},
            new int[] {3},
            new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.reg_card_list_refresh, 4);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.reg_card_layout, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final FlagBinding waitingIndicator;

    public RegCardListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * One local field is reserved, for the progressField observable registered in executeBindings;
     * slot 5 becomes listContainer and slot 4 refreshLayout.
     */
    private RegCardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.waitingIndicator = (FlagBinding) bindings[3];
        // Makes this binding the container of the indicator binding; invalidateAll and
        // executeBindings drive it explicitly.
        setContainedBinding(this.waitingIndicator);
        setRootTag(root);
        // Field initializers, including mDirtyFlags declared at the end of the class, run before
        // this body, so the assignment in invalidateAll is not overwritten by the all-ones start
        // value.
        invalidateAll();
    }

    /**
     * Assigns 0x4, dropping any earlier bits; this is enough because the single mask 0x7 includes
     * 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        waitingIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists while this binding or the included indicator has dirty bits.
     */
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
     * Any other id returns false with no change; a value that is not a PersonViewModel for the
     * matching id throws ClassCastException.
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
     * Bit 0x2 falls inside mask 0x7, so progressField is re-read from the new view model, or
     * unregistered when the view model is null.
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
     * Only local field 0, the progressField observable, is registered; every other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        // Bit 0x1 also falls inside mask 0x7, so a refreshed progress value reaches both views on
        // the next pass.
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
        // Copying and zeroing the flags under the lock keeps changes made during the update for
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

        // The local is typed as BaseReadViewModel, which PersonViewModel has to extend for the
        // assignment to compile. Mask 0x7 covers all three bits, so any change re-reads
        // progressField. For example, setViewModel(null) leaves dirtyFlags at 0x2, clears the
        // registration on local field 0 and pushes false to both views.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.progressField
            androidx.databinding.ObservableBoolean viewModelProgressField = null;
            if (viewModel != null) {
                viewModelProgressField = viewModel.getProgressField();
            }
            updateRegistration(0, viewModelProgressField);

            if (viewModelProgressField != null) {
                viewModelProgressFieldGet = viewModelProgressField.get();
            }
        }
        // Uses the same mask as the read block, so a value is pushed only after it was re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            this.waitingIndicator.setFlag(viewModelProgressFieldGet);
            ViewStateAdapter.setLoadingVisibility(this.scrollView, viewModelProgressFieldGet);
        }
        // The indicator's own bindings run after setFlag, so the flag just set is applied in this
        // same pass.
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
