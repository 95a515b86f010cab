/*
 * Binds the education list screen to a CycleViewModel: it shows or hides the content container and
 * the list, configures the included button box and drives a waiting indicator. Five observables
 * taken from the model are registered in slots 0 and 2 to 5, and each change sets one dirty bit
 * through onFieldChange. executeBindings re-reads only the observables whose own, model or
 * full-rebind bits are dirty, derives the waiting state from loading and progress, writes the
 * views, then flushes the four contained bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.ViewBindingAdapter;
import app.viewmodel.CycleViewModel;

public class EducationListBindingImpl extends EducationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Parent slot 0, the root, receives the waiting indicator at 7; slot 1 gets separators at
        // 4 and 6; slot 2 gets the button box at 5. Slot 8 is found by id, giving the nine entries
        // mapBindings is sized for.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"waiting_indicator"},
            new int[] {7},
            new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
        sIncludes.setIncludes(1, 
            new String[] {"view_separator", "view_separator"},
            new int[] {4, 6},
            new int[] {sk.alsato.sksapa.R.layout.view_separator, sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(2, 
            new String[] {"view_button_box1"},
            new int[] {5},
            new int[] {sk.alsato.sksapa.R.layout.view_button_box1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.education_list_refresh, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final FlagBinding mWaitingIndicator;
    @NonNull
    private final SeparatorBindingBase mSeparatorTop;
    @NonNull
    private final SeparatorBindingBase mSeparatorBottom;
    // bits 0x1..0x20 for observed fields, 0x40 view model, 0x80 full rebind, 0x100/0x200 loading branch
    private long mDirtyFlags = -1L;

    public EducationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EducationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ButtonBox1Binding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[8]
            );
        // Tagged views lose the tags mapBindings used, while the button box, indicator and
        // separators become contained bindings whose rebinds go through this one.
        this.contentContainer.setTag(null);
        this.headerContainer.setTag(null);
        setContainedBinding(this.buttonBox);
        this.educationList.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mWaitingIndicator = (FlagBinding) bindings[7];
        setContainedBinding(this.mWaitingIndicator);
        this.mSeparatorTop = (SeparatorBindingBase) bindings[4];
        setContainedBinding(this.mSeparatorTop);
        this.mSeparatorBottom = (SeparatorBindingBase) bindings[6];
        setContainedBinding(this.mSeparatorBottom);
        setRootTag(root);
        // mDirtyFlags starts at -1 until this call narrows it to 0x80 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x80 appears in every guard of executeBindings (0xfd, 0xc1,
                // 0xc4, 0xc8, 0xd0, 0xe1 and 0x80), so setting only this bit rewrites every view.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated as well, so the first pass also rewrites the included layouts.
        mSeparatorTop.invalidateAll();
        buttonBox.invalidateAll();
        mSeparatorBottom.invalidateAll();
        mWaitingIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this mask, or any of the four children, still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSeparatorTop.hasPendingBindings()) {
            return true;
        }
        if (buttonBox.hasPendingBindings()) {
            return true;
        }
        if (mSeparatorBottom.hasPendingBindings()) {
            return true;
        }
        if (mWaitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CycleViewModel ViewModel) {
        // The new model's observables are fetched and registered only in the next executeBindings;
        // bit 0x40 is part of every model-dependent mask there.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, e.g. slot 5 sets 0x20; slots 0 and 2 to 5 are the observables
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeButtonBox((ButtonBox1Binding) object, fieldId);
            case 2 :
                return onChangeSeparatorTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSeparatorBottom((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTextValue((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeContentState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableBoolean LoadingState, int fieldId) {
        // As in every handler here, only fieldId 0 counts; other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonBox(ButtonBox1Binding ButtonBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorTop(androidx.databinding.ObservableBoolean SeparatorTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorBottom(androidx.databinding.ObservableBoolean SeparatorBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextValue(androidx.databinding.ObservableField TextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentState(androidx.databinding.ObservableBoolean ContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by handlers during this pass start
            // the next one.
            mDirtyFlags = 0;
        }
        CycleViewModel viewModel = mViewModel;
        ObservableBoolean progressField = null;
        boolean waitingState = false;
        boolean progressFieldContent;
        boolean showIconFieldContent;
        boolean separatorStateContent;
        java.lang.String hintFieldContent;
        boolean loadingContent;

        // 0xfd covers every input bit except 0x2. When none of them is set, all values fall back
        // to false or null in the else branch and only the children are flushed.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Slot 0 holds progressField, which is re-read when its bit, the model bit 0x40 or the
            // full-rebind bit 0x80 is dirty.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressField
                    progressField = viewModel.getProgressField();
                }
                // Each observable is re-registered even when null, which drops the old listener in
                // that slot.
                updateRegistration(0, progressField);
                if (progressField != null) {
                    progressFieldContent = progressField.get();
                } else {
                    progressFieldContent = false;
                }
            } else {
                progressFieldContent = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean showIconField;
                if (viewModel != null) {
                    // read viewModel.showIconField
                    showIconField = viewModel.getShowIconField();
                } else {
                    showIconField = null;
                }
                updateRegistration(2, showIconField);
                if (showIconField != null) {
                    showIconFieldContent = showIconField.get();
                } else {
                    showIconFieldContent = false;
                }
            } else {
                showIconFieldContent = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean separatorState;
                if (viewModel != null) {
                    // read viewModel.separatorState
                    separatorState = viewModel.getSeparatorState();
                } else {
                    separatorState = null;
                }
                updateRegistration(3, separatorState);
                if (separatorState != null) {
                    separatorStateContent = separatorState.get();
                } else {
                    separatorStateContent = false;
                }
            } else {
                separatorStateContent = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField hintField;
                if (viewModel != null) {
                    // read viewModel.hintField
                    hintField = viewModel.getHintField();
                } else {
                    hintField = null;
                }
                updateRegistration(4, hintField);
                if (hintField != null) {
                    // The field's raw value is cast to String; a missing field yields a null hint.
                    hintFieldContent = (java.lang.String) hintField.get();
                } else {
                    hintFieldContent = null;
                }
            } else {
                hintFieldContent = null;
            }
            // 0xe1 joins the loading slot 0x20 and the progress slot 0x1 with the model and
            // full-rebind bits, because the waiting state depends on both observables.
            long waitingFlags = dirtyFlags & 0xe1L;
            if (waitingFlags != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateRegistration(5, loading);
                if (loading != null) {
                    loadingContent = loading.get();
                } else {
                    loadingContent = false;
                }
                // Records which branch the waiting state takes: 0x200 when loading, where progress
                // is not needed, otherwise 0x100 so progress is read below. Example: dirty 0x20
                // with loading now false skips the 0xc1 read, adds 0x100, and progressField is
                // fetched right after.
                if (waitingFlags != 0) {
                    // progressField only matters for the indicator while not loading
                    if (loadingContent) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                loadingContent = false;
            }
        } else {
            loadingContent = false;
            separatorStateContent = false;
            showIconFieldContent = false;
            progressFieldContent = false;
            hintFieldContent = null;
        }

        // Refreshes progressFieldContent even when the 0xc1 block was skipped. With a null model,
        // progress is null and the value keeps its earlier default.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableBoolean progress = viewModel != null ? viewModel.getProgressField() : progressField;
            updateRegistration(0, progress);
            if (progress != null) {
                progressFieldContent = progress.get();
            }
        }

        // Recomputed from the snapshot after the extra bits were added; 0x100 and 0x200 lie
        // outside 0xe1, so the result is the same. Loading true gives true regardless of progress;
        // loading false gives the progress value.
        long waitingFlags = dirtyFlags & 0xe1L;
        if (waitingFlags != 0) {
            // read viewModel.loading.get() ? true : viewModel.progressField.get()
            waitingState = loadingContent ? true : progressFieldContent;
        }

        // Content container visibility follows progressFieldContent, and is written only when slot
        // 0, the model or a full rebind is dirty.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapter.setVisible(this.contentContainer, progressFieldContent);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.buttonBox.setShowIcon(showIconFieldContent);
        }
        // Fixed button box setup that runs only on a full rebind: a max length of 150 and a title
        // taken from resources.
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonBox.setMaxLength(150);
            this.buttonBox.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.RegNumber));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.buttonBox.setHint(hintFieldContent);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setVisible(this.educationList, separatorStateContent);
        }
        // Uses the waitingFlags just computed, so the indicator updates whenever loading,
        // progress, the model or a full rebind changed.
        if (waitingFlags != 0) {
            this.mWaitingIndicator.setFlag(waitingState);
        }
        // The button box is flushed after its setters above, so its own executeBindings applies
        // the new icon, hint, title and max length in this same pass.
        executeBindingsOn(mSeparatorTop);
        executeBindingsOn(buttonBox);
        executeBindingsOn(mSeparatorBottom);
        executeBindingsOn(mWaitingIndicator);
    }
}
