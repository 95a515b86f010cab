/*
 * Binds a MessagesViewModel to a list layout whose header, empty area and button box pull in six
 * included bindings. Setters and observable changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits, re-reads only the fields whose
 * bits are set, moves listeners onto them, and pushes the values into the included bindings before
 * running their own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MessagesViewModel;

public class ListLayoutBindingImpl extends ListLayoutBinding   {

    /**
     * Includes are listed per parent slot: slot 1 holds three at indices 7, 8 and 9, slot 2 holds
     * two at 4 and 6, and slot 3 holds one at 5; these are the indices the private constructor
     * casts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"empty_indicator", "waiting_indicator", "view_separator"}, new int[]{7, 8, 9}, new int[]{ sk.alsato.sksapa.R.layout.empty_indicator, sk.alsato.sksapa.R.layout.waiting_indicator, sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(2, new String[]{"view_separator", "view_separator"}, new int[]{4, 6}, new int[]{ sk.alsato.sksapa.R.layout.view_separator, sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(3, new String[]{"view_button_box2"}, new int[]{5}, new int[]{sk.alsato.sksapa.R.layout.view_button_box2});
    }
    /**
     * These two views are located by id and land at indices 10 and 11 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.activity_list_refresh, 10);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.activity_list, 11);
    }
    // views
    private final CoordinatorLayout coordinator;
    private final RelativeLayout emptyContainer;
    /**
     * All six included bindings are invalidated, checked for pending work and executed together,
     * so a new include has to be added to all three methods.
     */
    private final FlagFieldBinding emptyIndicatorBinding;
    private final FlagBinding waitingIndicatorBinding;
    private final SeparatorBindingBase separatorOne;
    private final SeparatorBindingBase separatorTwo;
    private final SeparatorBindingBase separatorThree;

    public ListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots match the ids 0 to 3 that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (ButtonBoxBinding) bindings[5]
            );
        this.header.setTag(null);
        this.buttonBox.setTag(null);
        setContainedBinding(separatorBinding);
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.emptyContainer = (android.widget.RelativeLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.emptyIndicatorBinding = (app.databinding.FlagFieldBinding) bindings[7];
        setContainedBinding(emptyIndicatorBinding);
        this.waitingIndicatorBinding = (app.databinding.FlagBinding) bindings[8];
        setContainedBinding(waitingIndicatorBinding);
        this.separatorOne = (SeparatorBindingBase) bindings[9];
        setContainedBinding(separatorOne);
        this.separatorTwo = (SeparatorBindingBase) bindings[4];
        setContainedBinding(separatorTwo);
        this.separatorThree = (SeparatorBindingBase) bindings[6];
        setContainedBinding(separatorThree);
        // When invalidateAll runs here, mDirtyFlags still holds its -1 start value and is replaced
        // with 0x20, so the first executeBindings also loads the resource strings.
        setRootTag(root);
        invalidateAll();
    }
    // dirty flags: 0x1 progressField, 0x2 title, 0x4 button box, 0x8 loadingField, 0x10 view model, 0x20 invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        separatorTwo.invalidateAll();
        separatorBinding.invalidateAll();
        separatorThree.invalidateAll();
        emptyIndicatorBinding.invalidateAll();
        waitingIndicatorBinding.invalidateAll();
        separatorOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorTwo.hasPendingBindings()) {
            return true;
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (separatorThree.hasPendingBindings()) {
            return true;
        }
        if (emptyIndicatorBinding.hasPendingBindings()) {
            return true;
        }
        if (waitingIndicatorBinding.hasPendingBindings()) {
            return true;
        }
        if (separatorOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 progressField,
        // 1 title, 3 loadingField.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeButtonBox((ButtonBoxBinding) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its dirty bit only when fieldId is 0 and reports whether it did;
     * other field ids are ignored.
     */
    private boolean onChangeProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonBox(ButtonBoxBinding ButtonBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MessagesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel the observables stay null, so false, null and false are pushed to
        // the included bindings.
        MessagesViewModel viewModel = this.viewModel;
        boolean viewModelProgressGet = false;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        androidx.databinding.ObservableField viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        // 0x3b covers every bit except 0x4, so a snapshot holding only 0x4 skips all reads.
        // Example: after setViewModel the snapshot is 0x10; ANDed with 0x31, 0x32 and 0x38 it is
        // nonzero each time, so all three fields are re-read, while the 0x20 branch below is
        // skipped.
        if ((dirtyFlags & 0x3bL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.progressField
                            viewModelProgress = viewModel.getProgressField();
                        }
                        // Re-registering slot 0 moves the change listener onto the current
                        // progress observable; slots 1 and 3 below follow title and loading in the
                        // same way.
                        updateRegistration(0, viewModelProgress);


                        if (viewModelProgress != null) {
                            // read ViewModel.progressField.get()
                            viewModelProgressGet = viewModelProgress.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read ViewModel.title.get()
                            viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.loadingField
                            viewModelLoading = viewModel.getLoadingField();
                        }
                        updateRegistration(3, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read ViewModel.loadingField.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
        }
        // Outputs are written under the same masks as the reads, so each value pushed here was
        // read in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            this.separatorBinding.setCaption(viewModelTitleGet);
        }
        // Only invalidateAll sets 0x20, so these strings are resolved from resources on a full
        // invalidation, not on model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.separatorBinding.setHeadline(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Messages_Category));
            this.emptyIndicatorBinding.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Messages_Norecord));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The empty indicator's enabled state follows loadingField, while progressField drives
            // the waiting indicator's flag.
            this.emptyIndicatorBinding.setEnabled(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.waitingIndicatorBinding.setFlag(viewModelProgressGet);
        }
        // Included bindings run last so the values just set on them are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.separatorTwo);
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
        ViewDataBinding.executeBindingsOn(this.separatorThree);
        ViewDataBinding.executeBindingsOn(this.emptyIndicatorBinding);
        ViewDataBinding.executeBindingsOn(this.waitingIndicatorBinding);
        ViewDataBinding.executeBindingsOn(this.separatorOne);
    }
}
