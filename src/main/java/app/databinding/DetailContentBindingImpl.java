/*
 * Binds a detail screen to a DetailViewModel through Android data binding. It drives a waiting
 * indicator, shows or hides a scroll area, and fills labeled rows and a link row from the current
 * FileEntry and its parent MediaItem. The constructor unpacks the mapped views and included
 * bindings, then calls invalidateAll to schedule the first bind. Observable changes reach
 * onFieldChange, which only sets bits in mDirtyFlags. executeBindings later takes those bits,
 * re-reads only the values whose masks they hit, moves listeners onto the objects it just read,
 * and pushes values into the child bindings before running them; mDirtyFlags is always touched
 * while synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.events.ViewBindingAdapter;
import app.media.FileEntry;
import app.media.MediaItem;
import sk.alsato.sksapa.R;
import app.viewmodel.DetailViewModel;

public class DetailContentBindingImpl extends OverviewBinding  {

    /**
     * Include table for mapBindings, covering 14 slots: slot 1 holds the waiting indicator in slot
     * 13, slot 3 holds the separator in slot 12, and slot 4 holds six view_data2 rows in slots 5
     * to 10 plus one view_data3 row in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by id here; every mapped view is reached through its binding
     * tag or the include table above.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            1,
            new String[] {"waiting_indicator"},
            new int[] {13},
            new int[] {R.layout.waiting_indicator});
        sIncludes.setIncludes(
            3,
            new String[] {"view_separator"},
            new int[] {12},
            new int[] {R.layout.view_separator});
        sIncludes.setIncludes(
            4,
            new String[] {"view_data2", "view_data2", "view_data2", "view_data2", "view_data2", "view_data2", "view_data3"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data3});
        sViewsWithIds = null;
    }
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    @NonNull
    private final android.widget.RelativeLayout mRelative;
    @NonNull
    private final android.widget.ScrollView mScroll;
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.LinearLayout mDataContainer;
    @NonNull
    private final WaitingIndicatorBinding mWaitingIndicator;
    @NonNull
    private final SeparatorBindingBase mSeparator;

    /**
     * mapBindings walks the root once and returns the 14-slot array that the private constructor
     * unpacks by index.
     */
    public DetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up matches the local field ids 0 to 11 that onFieldChange dispatches on;
        // the seven row bindings handed to the superclass come from slots 9, 8, 10, 5, 6, 7 and
        // 11.
        super(bindingComponent, root, 12
            , (TwoLabelBinding) bindings[9]
            , (TwoLabelBinding) bindings[8]
            , (TwoLabelBinding) bindings[10]
            , (TwoLabelBinding) bindings[5]
            , (TwoLabelBinding) bindings[6]
            , (TwoLabelBinding) bindings[7]
            , (DataRowBinding) bindings[11]
            );
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; each plain mapped view
        // below gets the same call.
        this.mCoordinator.setTag(null);
        this.mRelative = (android.widget.RelativeLayout) bindings[1];
        this.mRelative.setTag(null);
        this.mWaitingIndicator = (WaitingIndicatorBinding) bindings[13];
        // Marks the included binding as contained in this one; every included binding, including
        // the seven rows held by the superclass, is registered the same way below.
        setContainedBinding(this.mWaitingIndicator);
        this.mScroll = (android.widget.ScrollView) bindings[2];
        this.mScroll.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mSeparator = (SeparatorBindingBase) bindings[12];
        setContainedBinding(this.mSeparator);
        this.mDataContainer = (android.widget.LinearLayout) bindings[4];
        this.mDataContainer.setTag(null);
        setContainedBinding(this.detail1);
        setContainedBinding(this.detail2);
        setContainedBinding(this.detail3);
        setContainedBinding(this.detail4);
        setContainedBinding(this.detail5);
        setContainedBinding(this.detail6);
        setContainedBinding(this.sumbmit);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any bits already pending are covered by the full
                // refresh.
                mDirtyFlags = 0x40000L;
        }
        detail4.invalidateAll();
        detail5.invalidateAll();
        detail6.invalidateAll();
        detail2.invalidateAll();
        detail1.invalidateAll();
        detail3.invalidateAll();
        sumbmit.invalidateAll();
        mSeparator.invalidateAll();
        mWaitingIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detail4.hasPendingBindings()) {
            return true;
        }
        if (detail5.hasPendingBindings()) {
            return true;
        }
        if (detail6.hasPendingBindings()) {
            return true;
        }
        if (detail2.hasPendingBindings()) {
            return true;
        }
        if (detail1.hasPendingBindings()) {
            return true;
        }
        if (detail3.hasPendingBindings()) {
            return true;
        }
        if (sumbmit.hasPendingBindings()) {
            return true;
        }
        if (mSeparator.hasPendingBindings()) {
            return true;
        }
        if (mWaitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionItem((TwoLabelBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItem((androidx.databinding.ObservableField<app.media.FileEntry>) object, fieldId);
            case 2 :
                return onChangePlaceItem((TwoLabelBinding) object, fieldId);
            case 3 :
                return onChangeNameItem((TwoLabelBinding) object, fieldId);
            case 4 :
                return onChangeNumberItem((TwoLabelBinding) object, fieldId);
            case 5 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDateItem((TwoLabelBinding) object, fieldId);
            case 7 :
                return onChangeTypeItem((TwoLabelBinding) object, fieldId);
            case 8 :
                return onChangeViewModelItemValue((app.media.FileEntry) object, fieldId);
            case 9 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeWebItem((DataRowBinding) object, fieldId);
            case 11 :
                return onChangeViewModelItemMedia((app.media.MediaItem) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other single-bit handlers, this reacts only to fieldId 0 and ignores every other
     * property id.
     */
    private boolean onChangeDescriptionItem(TwoLabelBinding DescriptionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<app.media.FileEntry> ViewModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceItem(TwoLabelBinding PlaceItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameItem(TwoLabelBinding NameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberItem(TwoLabelBinding NumberItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateItem(TwoLabelBinding DateItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeItem(TwoLabelBinding TypeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The FileEntry itself is observed, so its properties map to separate bits and only the
     * affected row is re-read. 131 sets 0x2000 (getSource row), 134 sets 0x4000 (getTitle4 row), 8
     * sets 0x8000 (getKey row) and 153 sets 0x10000 (getChecksum row). 139 sets 0x800, the same
     * bit as a change of the parent MediaItem, which refreshes the link row.
     */
    private boolean onChangeViewModelItemValue(app.media.FileEntry ViewModelItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebItem(DataRowBinding WebItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x800, which is shared with FileEntry property 139, and 209 sets 0x20000. Of
     * the row masks, only 0x61902 holds these bits, so they refresh just the link row.
     */
    private boolean onChangeViewModelItemMedia(app.media.MediaItem ViewModelItemMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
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
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelItemPlace = null;
        java.lang.String viewModelItemType = null;
        java.lang.String viewModelItemMediaWeb = null;
        java.lang.String viewModelItemNumber = null;
        java.lang.String viewModelItemName = null;
        boolean viewModelContentVisible = false;
        boolean viewModelProgress = false;
        ObservableField<FileEntry> viewModelItem = null;
        FileEntry viewModelItemValue = null;
        MediaItem viewModelItemMedia = null;
        ObservableBoolean viewModelContentVisibleField = null;
        ObservableBoolean viewModelProgressField = null;

        // 0x7fb22 is the union of every bit that needs a getter call: the item bits in 0x7f902
        // plus 0x20 (content visible) and 0x200 (progress).
        if ((dirtyFlags & 0x7fb22L) != 0) {
            if ((dirtyFlags & 0x7f902L) != 0) {
                // The holder is read even when only one row is dirty, because every row value
                // hangs off it.
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                }
                // Moves the listener in slot 1 to the current holder, or drops it if the holder is
                // null, so putting a new entry into the holder is reported through
                // onChangeViewModelItem.
                updateRegistration(1, viewModelItem);
                if (viewModelItem != null) {
                    viewModelItemValue = viewModelItem.get();
                }
                // Must follow get(): it observes the entry the holder has now in slot 8, so that
                // entry's property changes reach onChangeViewModelItemValue.
                updateRegistration(8, viewModelItemValue);
                // Example: 0x51102 = 0x40000 | 0x10000 | 0x1000 | 0x100 | 0x2. The getChecksum
                // value is therefore re-read on a full refresh, FileEntry property 153, a new view
                // model, a whole-entry change or a new entry in the holder. The next three masks
                // differ from it only in 0x8000, 0x4000 and 0x2000 in place of 0x10000.
                if ((dirtyFlags & 0x51102L) != 0 && viewModelItemValue != null) {
                    viewModelItemPlace = viewModelItemValue.getChecksum();
                }
                if ((dirtyFlags & 0x49102L) != 0 && viewModelItemValue != null) {
                    viewModelItemType = viewModelItemValue.getKey();
                }
                if ((dirtyFlags & 0x45102L) != 0 && viewModelItemValue != null) {
                    viewModelItemNumber = viewModelItemValue.getTitle4();
                }
                if ((dirtyFlags & 0x43102L) != 0 && viewModelItemValue != null) {
                    viewModelItemName = viewModelItemValue.getSource();
                }
                // 0x61902 adds 0x800 and 0x20000 to the shared item bits; the parent MediaItem is
                // registered in slot 11 so its changes come back through
                // onChangeViewModelItemMedia.
                if ((dirtyFlags & 0x61902L) != 0) {
                    if (viewModelItemValue != null) {
                        viewModelItemMedia = viewModelItemValue.getParent();
                    }
                    updateRegistration(11, viewModelItemMedia);
                    if (viewModelItemMedia != null) {
                        viewModelItemMediaWeb = viewModelItemMedia.getPath();
                    }
                }
            }
            // 0x41020 = full refresh, new view model, or the ObservableBoolean in slot 5 changing;
            // the progress block below uses 0x200 and slot 9 in the same way.
            if ((dirtyFlags & 0x41020L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisibleField = viewModel.getContentVisible();
                }
                updateRegistration(5, viewModelContentVisibleField);
                if (viewModelContentVisibleField != null) {
                    viewModelContentVisible = viewModelContentVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x41200L) != 0) {
                if (viewModel != null) {
                    viewModelProgressField = viewModel.getProgressField();
                }
                updateRegistration(9, viewModelProgressField);
                if (viewModelProgressField != null) {
                    viewModelProgress = viewModelProgressField.get();
                }
            }
        }
        // Uses the same mask as the read above, so the indicator is set to false when the view
        // model or its field is null.
        if ((dirtyFlags & 0x41200L) != 0) {
            this.mWaitingIndicator.setFlag(viewModelProgress);
        }
        if ((dirtyFlags & 0x41020L) != 0) {
            ViewBindingAdapter.setVisible(this.mScroll, viewModelContentVisible);
        }
        // The labels are constant string resources, so they are written only on the full-refresh
        // bit 0x40000 and never on a data change.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.detail1.setSubtitle(getRoot().getResources().getString(R.string.Place));
            this.detail2.setSubtitle(getRoot().getResources().getString(R.string.Date));
            this.detail3.setSubtitle(getRoot().getResources().getString(R.string.Description));
            this.detail4.setSubtitle(getRoot().getResources().getString(R.string.Name));
            this.detail5.setSubtitle(getRoot().getResources().getString(R.string.Number));
            this.detail6.setSubtitle(getRoot().getResources().getString(R.string.Type));
            this.sumbmit.setLabel(getRoot().getResources().getString(R.string.Web));
        }
        // Each value setter uses the same mask as its getter above, so a row is written only when its
        // value was re-read.
        if ((dirtyFlags & 0x51102L) != 0) {
            this.detail1.setTitle(viewModelItemPlace);
        }
        if ((dirtyFlags & 0x43102L) != 0) {
            this.detail4.setTitle(viewModelItemName);
        }
        if ((dirtyFlags & 0x45102L) != 0) {
            this.detail5.setTitle(viewModelItemNumber);
        }
        if ((dirtyFlags & 0x49102L) != 0) {
            this.detail6.setTitle(viewModelItemType);
        }
        if ((dirtyFlags & 0x61902L) != 0) {
            this.sumbmit.setValue(viewModelItemMediaWeb);
        }
        // Runs each child binding after its inputs were set above, so the labels and values show
        // up in this same pass.
        executeBindingsOn(this.detail4);
        executeBindingsOn(this.detail5);
        executeBindingsOn(this.detail6);
        executeBindingsOn(this.detail2);
        executeBindingsOn(this.detail1);
        executeBindingsOn(this.detail3);
        executeBindingsOn(this.sumbmit);
        executeBindingsOn(this.mSeparator);
        executeBindingsOn(this.mWaitingIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
