/*
 * Binds a detail form to an ActivityViewModel through Android data binding. It drives a waiting
 * indicator from a loading flag, shows or hides a scroll area, and fills rows from the current
 * model.Item and its ItemDetails. The constructor unpacks the mapped views and included bindings,
 * then invalidateAll schedules the first bind. onFieldChange only records which observable or
 * property changed as bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads
 * only the values whose masks match, moves listeners to the objects it just read, and runs every
 * child binding; all access to mDirtyFlags is synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.events.ViewBindingAdapter;
import sk.alsato.sksapa.R;
import app.viewmodel.ActivityViewModel;
import model.Item;
import model.ItemDetails;

public class DetailFormBindingImpl extends DetailBinding  {

    /**
     * Include table for 15 slots: slot 1 holds the waiting indicator in slot 14, slot 3 the
     * separator in slot 13, slot 4 six view_data2 rows in slots 6 to 11, and slot 5 a single
     * view_data3 row in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every mapped view is reached by binding tag or through the include table, not by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            1,
            new String[] {"waiting_indicator"},
            new int[] {14},
            new int[] {R.layout.waiting_indicator});
        sIncludes.setIncludes(
            3,
            new String[] {"view_separator"},
            new int[] {13},
            new int[] {R.layout.view_separator});
        sIncludes.setIncludes(
            4,
            new String[] {"view_data2", "view_data2", "view_data2", "view_data2", "view_data2", "view_data2"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2, R.layout.view_data2});
        sIncludes.setIncludes(
            5,
            new String[] {"view_data3"},
            new int[] {12},
            new int[] {R.layout.view_data3});
        sViewsWithIds = null;
    }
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
    /**
     * Container from slot 5 that holds the view_data3 row, separate from the six-row container in
     * slot 4.
     */
    @NonNull
    private final android.widget.LinearLayout mExtraContainer;
    @NonNull
    private final WaitingIndicatorBinding mWaitingIndicator;
    @NonNull
    private final SeparatorBindingBase mSeparator;

    /**
     * mapBindings walks the root once into a 15-slot array that the private constructor unpacks by
     * index.
     */
    public DetailFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 matches local field ids 0 to 11 in onFieldChange; the rows passed up come from
        // slots 10, 9, 11, 6, 7, 8 and the data row from slot 12.
        super(bindingComponent, root, 12
            , (TwoLabelBinding) bindings[10]
            , (TwoLabelBinding) bindings[9]
            , (TwoLabelBinding) bindings[11]
            , (TwoLabelBinding) bindings[6]
            , (TwoLabelBinding) bindings[7]
            , (TwoLabelBinding) bindings[8]
            , (DataRowBinding) bindings[12]
            );
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; each plain mapped view below is
        // cleared the same way.
        this.mCoordinator.setTag(null);
        this.mRelative = (android.widget.RelativeLayout) bindings[1];
        this.mRelative.setTag(null);
        this.mWaitingIndicator = (WaitingIndicatorBinding) bindings[14];
        // Registers the included binding as contained in this one; the separator and the seven
        // superclass rows are registered the same way below.
        setContainedBinding(this.mWaitingIndicator);
        this.mScroll = (android.widget.ScrollView) bindings[2];
        this.mScroll.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mSeparator = (SeparatorBindingBase) bindings[13];
        setContainedBinding(this.mSeparator);
        this.mDataContainer = (android.widget.LinearLayout) bindings[4];
        this.mDataContainer.setTag(null);
        this.mExtraContainer = (android.widget.LinearLayout) bindings[5];
        this.mExtraContainer.setTag(null);
        setContainedBinding(this.detail1);
        setContainedBinding(this.detail2);
        setContainedBinding(this.detail3);
        setContainedBinding(this.detail4);
        setContainedBinding(this.detail5);
        setContainedBinding(this.detail6);
        setContainedBinding(this.sumbmit);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with the single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
    public void setViewModel(@Nullable app.viewmodel.ActivityViewModel ViewModel) {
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
                return onChangeViewModelItem((androidx.databinding.ObservableField<model.Item>) object, fieldId);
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
                return onChangeViewModelItemValue((model.Item) object, fieldId);
            case 9 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeWebItem((DataRowBinding) object, fieldId);
            case 11 :
                return onChangeViewModelItemDetails((model.ItemDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0; any other property id leaves the flags alone and returns false.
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
    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<model.Item> ViewModelItem, int fieldId) {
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
     * The Item is observed directly, so each property gets its own bit. 131 sets 0x2000 (getTitle2
     * row), 134 sets 0x4000 (getSubtitle row) and 5 sets 0x8000 (getTag row). 139 sets 0x800, the
     * same bit as a change of the ItemDetails object, which refreshes the link value.
     */
    private boolean onChangeViewModelItemValue(model.Item ViewModelItemValue, int fieldId) {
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
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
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
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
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
     * fieldId 0 sets 0x800, shared with Item property 139, and 209 sets 0x10000. Among the row
     * masks only 0x31902 holds either bit, so only the link row is re-read.
     */
    private boolean onChangeViewModelItemDetails(model.ItemDetails ViewModelItemDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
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
        ActivityViewModel viewModel = this.viewModel;
        java.lang.String viewModelItemNumber = null;
        java.lang.String viewModelItemName = null;
        java.lang.String viewModelItemType = null;
        java.lang.String viewModelItemDetailsWeb = null;
        boolean viewModelContentVisible = false;
        boolean viewModelLoading = false;
        ObservableField<Item> viewModelItem = null;
        Item viewModelItemValue = null;
        ItemDetails viewModelItemDetails = null;
        ObservableBoolean viewModelContentVisibleField = null;
        ObservableBoolean viewModelLoadingField = null;

        // 0x3fb22 covers every bit that needs a getter: the item bits in 0x3f902, plus 0x20 for
        // content visibility and 0x200 for loading.
        if ((dirtyFlags & 0x3fb22L) != 0) {
            if ((dirtyFlags & 0x3f902L) != 0) {
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                }
                // Moves the slot-1 listener to the holder just read, or drops it on null, so
                // replacing the Item is reported through onChangeViewModelItem.
                updateRegistration(1, viewModelItem);
                if (viewModelItem != null) {
                    viewModelItemValue = viewModelItem.get();
                }
                // Comes after get() so slot 8 observes the Item the holder has now, not the one
                // from the previous pass.
                updateRegistration(8, viewModelItemValue);
                // Example: 0x25102 = 0x20000 | 0x4000 | 0x1000 | 0x100 | 0x2. getSubtitle is
                // therefore re-read on a full refresh, Item property 134, a new view model, a
                // whole-Item change or a new Item in the holder. 0x23102 and 0x29102 swap 0x4000
                // for 0x2000 and 0x8000.
                if ((dirtyFlags & 0x25102L) != 0 && viewModelItemValue != null) {
                    viewModelItemNumber = viewModelItemValue.getSubtitle();
                }
                if ((dirtyFlags & 0x23102L) != 0 && viewModelItemValue != null) {
                    viewModelItemName = viewModelItemValue.getTitle2();
                }
                if ((dirtyFlags & 0x29102L) != 0 && viewModelItemValue != null) {
                    viewModelItemType = viewModelItemValue.getTag();
                }
                // 0x31902 adds 0x800 and 0x10000 to the shared bits; ItemDetails is registered in
                // slot 11 so its changes return through onChangeViewModelItemDetails.
                if ((dirtyFlags & 0x31902L) != 0) {
                    if (viewModelItemValue != null) {
                        viewModelItemDetails = viewModelItemValue.getDetails();
                    }
                    updateRegistration(11, viewModelItemDetails);
                    if (viewModelItemDetails != null) {
                        viewModelItemDetailsWeb = viewModelItemDetails.getCodec();
                    }
                }
            }
            // 0x21020 = full refresh, new view model, or the slot-5 ObservableBoolean changing;
            // the loading block below uses bit 0x200 and slot 9 in the same way.
            if ((dirtyFlags & 0x21020L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisibleField = viewModel.getContentVisible();
                }
                updateRegistration(5, viewModelContentVisibleField);
                if (viewModelContentVisibleField != null) {
                    viewModelContentVisible = viewModelContentVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x21200L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingField = viewModel.getLoading();
                }
                updateRegistration(9, viewModelLoadingField);
                if (viewModelLoadingField != null) {
                    viewModelLoading = viewModelLoadingField.get();
                }
            }
        }
        // Same mask as the read above, so a null view model or loading field sets the indicator to
        // false.
        if ((dirtyFlags & 0x21200L) != 0) {
            this.mWaitingIndicator.setFlag(viewModelLoading);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            ViewBindingAdapter.setVisible(this.mScroll, viewModelContentVisible);
        }
        // Labels come from fixed string resources, so only the full-refresh bit 0x20000 writes
        // them.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.detail1.setSubtitle(getRoot().getResources().getString(R.string.Place));
            this.detail2.setSubtitle(getRoot().getResources().getString(R.string.Date));
            this.detail3.setSubtitle(getRoot().getResources().getString(R.string.Description));
            this.detail4.setSubtitle(getRoot().getResources().getString(R.string.Name));
            this.detail5.setSubtitle(getRoot().getResources().getString(R.string.Number));
            this.detail6.setSubtitle(getRoot().getResources().getString(R.string.Type));
            this.sumbmit.setLabel(getRoot().getResources().getString(R.string.Web));
        }
        // Each value setter uses its getter's mask, so a row is written only when its value was
        // re-read.
        if ((dirtyFlags & 0x23102L) != 0) {
            this.detail4.setTitle(viewModelItemName);
        }
        if ((dirtyFlags & 0x25102L) != 0) {
            this.detail5.setTitle(viewModelItemNumber);
        }
        if ((dirtyFlags & 0x29102L) != 0) {
            this.detail6.setTitle(viewModelItemType);
        }
        if ((dirtyFlags & 0x31902L) != 0) {
            this.sumbmit.setValue(viewModelItemDetailsWeb);
        }
        // Children run after their inputs were set above, so they display this pass's labels and
        // values.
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
