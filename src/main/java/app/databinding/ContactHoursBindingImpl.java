/*
 * Binds the contact hours screen: a scroll view of sections built from included layouts, two hours
 * views, a refresh layout and a waiting indicator. The constructor maps 33 views and included
 * bindings, hands most of them to ScheduleBinding, registers the included ones as contained
 * bindings and marks everything dirty. Observable changes arrive through onFieldChange, which sets
 * one dirty bit per local slot, and setViewModel sets its own bit. executeBindings reads the view
 * model, re-registers the two observables it uses, updates the scroll view and indicator, sets
 * section titles on a full rebind, then flushes every contained binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.ViewBindingAdapter;
import app.viewmodel.BaseReadViewModel;
import app.viewmodel.PersonViewModel;

public class ContactHoursBindingImpl extends ScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names a parent slot and the slots its included layouts fill. For
        // example, parent slot 3 receives two separators at slots 14 and 20, and parent slot 1
        // receives the waiting indicator at 27. The 33 here must match the array size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"waiting_indicator"},
            new int[] {27},
            new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
        sIncludes.setIncludes(3, 
            new String[] {"view_separator", "view_separator"},
            new int[] {14, 20},
            new int[] {sk.alsato.sksapa.R.layout.view_separator, sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(4, 
            new String[] {"view_data2a"},
            new int[] {15},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(5, 
            new String[] {"view_data2a"},
            new int[] {16},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(6, 
            new String[] {"view_data2a"},
            new int[] {17},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(7, 
            new String[] {"view_data2a"},
            new int[] {18},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(8, 
            new String[] {"view_data2a"},
            new int[] {19},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(9, 
            new String[] {"view_separator", "view_separator"},
            new int[] {21, 26},
            new int[] {sk.alsato.sksapa.R.layout.view_separator, sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(10, 
            new String[] {"view_data2a"},
            new int[] {22},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(11, 
            new String[] {"view_data2a"},
            new int[] {23},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(12, 
            new String[] {"view_data2a"},
            new int[] {24},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        sIncludes.setIncludes(13, 
            new String[] {"view_data2a"},
            new int[] {25},
            new int[] {sk.alsato.sksapa.R.layout.view_data2a});
        // These five views are located by id; slots 28 to 32 come after the included layouts'
        // slots 14 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.contact_refresh, 28);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.v_hours_panel, 29);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.v_hours, 30);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.v_top_hours_panel, 31);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.v_top_hours, 32);
    }
    // views
    @NonNull
    private final CoordinatorLayout mCoordinatorLayout;
    @NonNull
    private final RelativeLayout mHoursPanelLayout;
    @NonNull
    private final FlagBinding mWaitingIndicator;
    @NonNull
    private final android.widget.ScrollView mScrollView;
    @NonNull
    private final SeparatorBindingBase mSeparator1;
    @NonNull
    private final SeparatorBindingBase mSeparator2;
    @NonNull
    private final SeparatorBindingBase mSeparator3;
    @NonNull
    private final SeparatorBindingBase mSeparator4;
    // one bit per observed field (0x1..0x400), 0x800 for the view model, 0x1000 for a full rebind
    private long mDirtyFlags = -1L;

    public ContactHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ContactHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 observed local fields match cases 0 to 10 in onFieldChange. The remaining
        // arguments are array slots cast in the order ScheduleBinding's constructor takes them.
        super(bindingComponent, root, 11
            , (SwipeRefreshLayout) bindings[28]
            , (TextFieldBinding) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextFieldBinding) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (sk.alsato.sksapa.view.ViewHours) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (TextFieldBinding) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (TextFieldBinding) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (TextFieldBinding) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (TextFieldBinding) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextFieldBinding) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (sk.alsato.sksapa.view.ViewHours) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (TextFieldBinding) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (TextFieldBinding) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            );
        // Plain views drop the tags mapBindings used to find them, while included bindings are
        // registered with setContainedBinding so this binding tracks and flushes them.
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mCoordinatorLayout.setTag(null);
        this.mHoursPanelLayout = (RelativeLayout) bindings[1];
        this.mHoursPanelLayout.setTag(null);
        this.mWaitingIndicator = (FlagBinding) bindings[27];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mWaitingIndicator);
        this.mScrollView = (android.widget.ScrollView) bindings[2];
        this.mScrollView.setTag(null);
        this.mSeparator1 = (SeparatorBindingBase) bindings[14];
        setContainedBinding(this.mSeparator1);
        this.mSeparator2 = (SeparatorBindingBase) bindings[20];
        setContainedBinding(this.mSeparator2);
        this.mSeparator3 = (SeparatorBindingBase) bindings[21];
        setContainedBinding(this.mSeparator3);
        this.mSeparator4 = (SeparatorBindingBase) bindings[26];
        setContainedBinding(this.mSeparator4);
        // Sections and containers inherited from ScheduleBinding are prepared the same way:
        // containers lose their tags and sections become contained bindings.
        setContainedBinding(this.bindingSection1);
        this.container1.setTag(null);
        this.container2.setTag(null);
        setContainedBinding(this.section2);
        this.container3.setTag(null);
        setContainedBinding(this.section3);
        this.container5.setTag(null);
        setContainedBinding(this.section4);
        this.container6.setTag(null);
        setContainedBinding(this.section5);
        this.container7.setTag(null);
        setContainedBinding(this.section6);
        this.container8.setTag(null);
        this.container9.setTag(null);
        setContainedBinding(this.section7);
        this.container10.setTag(null);
        setContainedBinding(this.section8);
        this.container12.setTag(null);
        setContainedBinding(this.section9);
        this.container13.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit dirty, until this call replaces it with the
        // full-rebind bit 0x1000 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x1000 is part of every guard in
                // executeBindings (0x1a02, 0x1802, 0x1a00 and 0x1000), so every block runs.
                mDirtyFlags = 0x1000L;
        }
        // Each contained binding is invalidated too, so the first pass rewrites the included
        // layouts as well as this one.
        mSeparator1.invalidateAll();
        bindingSection1.invalidateAll();
        section2.invalidateAll();
        section5.invalidateAll();
        section3.invalidateAll();
        section4.invalidateAll();
        mSeparator2.invalidateAll();
        mSeparator3.invalidateAll();
        section6.invalidateAll();
        section7.invalidateAll();
        section9.invalidateAll();
        section8.invalidateAll();
        mSeparator4.invalidateAll();
        mWaitingIndicator.invalidateAll();
        // One rebind request covers this binding and, through executeBindingsOn, all its children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own mask is non-zero or any contained binding still has
        // work; the first true ends the checks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSeparator1.hasPendingBindings()) {
            return true;
        }
        if (bindingSection1.hasPendingBindings()) {
            return true;
        }
        if (section2.hasPendingBindings()) {
            return true;
        }
        if (section5.hasPendingBindings()) {
            return true;
        }
        if (section3.hasPendingBindings()) {
            return true;
        }
        if (section4.hasPendingBindings()) {
            return true;
        }
        if (mSeparator2.hasPendingBindings()) {
            return true;
        }
        if (mSeparator3.hasPendingBindings()) {
            return true;
        }
        if (section6.hasPendingBindings()) {
            return true;
        }
        if (section7.hasPendingBindings()) {
            return true;
        }
        if (section9.hasPendingBindings()) {
            return true;
        }
        if (section8.hasPendingBindings()) {
            return true;
        }
        if (mSeparator4.hasPendingBindings()) {
            return true;
        }
        if (mWaitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonViewModel ViewModel) {
        // Stores the model in the superclass field, marks bit 0x800 and notifies observers before
        // scheduling a rebind; the new model's observables are registered only in the next
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration, and each handler sets bit 1
        // << slot, e.g. slot 9 sets 0x200. A true result makes the framework schedule a rebind;
        // slots outside 0 to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressRow((TextFieldBinding) object, fieldId);
            case 1 :
                return onChangeIndicatorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeaderRow((TextFieldBinding) object, fieldId);
            case 3 :
                return onChangePaymentRow((TextFieldBinding) object, fieldId);
            case 4 :
                return onChangeEmailRow((TextFieldBinding) object, fieldId);
            case 5 :
                return onChangeHoursRow((TextFieldBinding) object, fieldId);
            case 6 :
                return onChangePhoneRow((TextFieldBinding) object, fieldId);
            case 7 :
                return onChangeHoursPanel((TextFieldBinding) object, fieldId);
            case 8 :
                return onChangeTopHoursPanel((TextFieldBinding) object, fieldId);
            case 9 :
                return onChangeSeparatorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeSeparator((TextFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressRow(TextFieldBinding AddressRow, int fieldId) {
        // Only a fieldId of 0 marks the slot dirty; any other property id on the same object
        // returns false and schedules nothing. The handlers below apply the same rule with their
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorState(androidx.databinding.ObservableBoolean IndicatorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderRow(TextFieldBinding HeaderRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentRow(TextFieldBinding PaymentRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailRow(TextFieldBinding EmailRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursRow(TextFieldBinding HoursRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneRow(TextFieldBinding PhoneRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursPanel(TextFieldBinding HoursPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopHoursPanel(TextFieldBinding TopHoursPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparatorState(androidx.databinding.ObservableBoolean SeparatorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparator(TextFieldBinding Separator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean progressState = false;
        boolean visibility;
        synchronized(this) {
            // Snapshot and clear the mask under the lock, so changes that arrive during this pass
            // set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model is tolerated: each observable read below becomes null, its slot is
        // unregistered and its value falls back to false.
        BaseReadViewModel viewModel = this.viewModel;

        // 0x1a02 is the union of the two inner masks, so both reads are skipped when neither
        // observable, the model nor a full rebind is dirty.
        if ((dirtyFlags & 0x1a02L) != 0) {
            ObservableBoolean progressField = null;
            // Slot 1 depends on bit 0x2, the model bit 0x800 and full rebind 0x1000. Example:
            // dirty 0x800 after setViewModel matches, so separatorState is fetched, re-registered
            // in slot 1, and its value becomes visibility.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean contentState;
                if (viewModel != null) {
                    // read viewModel.separatorState
                    contentState = viewModel.getSeparatorState();
                } else {
                    contentState = null;
                }
                // updateRegistration moves the listener in slot 1 to the current observable, or
                // removes it when null, so later changes reach onFieldChange.
                updateRegistration(1, contentState);
                if (contentState != null) {
                    visibility = contentState.get();
                } else {
                    visibility = false;
                }
            } else {
                visibility = false;
            }
            // Guarded by slot 9's bit 0x200, the model and full rebind; progressState stays false
            // unless a non-null progressField is found.
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressField
                    progressField = viewModel.getProgressField();
                }
                updateRegistration(9, progressField);
                if (progressField != null) {
                    progressState = progressField.get();
                }
            }
        } else {
            visibility = false;
        }

        // These guards repeat the inner masks, so a view is written only when its source was
        // re-read. For example, dirty 0x200 alone updates the indicator but leaves the scroll view
        // untouched, since visibility was not recomputed.
        if ((dirtyFlags & 0x1a00L) != 0) {
            mWaitingIndicator.setFlag(progressState);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapter.setVisible(this.mScrollView, visibility);
        }
        // Titles come from string resources and are set only on a full rebind because they do not
        // depend on the model. Some resources are reused, e.g. Contact_Address for both
        // bindingSection1 and section6.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.bindingSection1.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Contact_Address));
            this.section2.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Email));
            this.section3.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Contact_Leader));
            this.section4.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Contact_Payment));
            this.section5.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Phone));
            this.section6.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Contact_Address));
            this.section7.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Email));
            this.section8.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Contact_Payment));
            this.section9.setTitle(getRoot().getResources().getString(sk.alsato.sksapa.R.string.Phone));
        }
        // Children are flushed after this binding has written their properties, so the titles set
        // above reach their views in the same pass.
        executeBindingsOn(mSeparator1);
        executeBindingsOn(bindingSection1);
        executeBindingsOn(section2);
        executeBindingsOn(section5);
        executeBindingsOn(section3);
        executeBindingsOn(section4);
        executeBindingsOn(mSeparator2);
        executeBindingsOn(mSeparator3);
        executeBindingsOn(section6);
        executeBindingsOn(section7);
        executeBindingsOn(section9);
        executeBindingsOn(section8);
        executeBindingsOn(mSeparator4);
        executeBindingsOn(mWaitingIndicator);
    }

}
