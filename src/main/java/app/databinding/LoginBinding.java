/*
 * Binds a login form's views to a LoginViewModel in both directions. Observable fields on the view
 * model feed the username and password boxes, their hints, the waiting indicator and the remember
 * switch. Edits to the boxes and the switch go back through inverse listeners. Each change becomes
 * a bit in mDirtyFlags, set by setViewModel, invalidateAll or the per-id handlers that
 * onFieldChange dispatches to. executeBindings consumes the bits: it rereads only the observables
 * whose mask matches, then runs the included bindings. The constructor unpacks an 18-slot array
 * built from INCLUDES_LOGIN and must end with invalidateAll so the first pass does the full setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import sk.alsato.sksapa.R;
import app.viewmodel.LoginViewModel;

public class LoginBinding extends ContentBinding  {

    /**
     * Describes which included layouts sit inside which parent slot of the 18-entry binding array.
     * setIncludes takes the parent slot, the include names, the slots their bindings occupy and
     * their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES_LOGIN;
    /**
     * Left null, so no view is found by plain id; every slot is filled from a binding tag or from
     * one of the includes.
     */
    @Nullable
    private static final SparseIntArray SPARSE_LOGIN_VIEW_IDS;
    static {
        // These slot numbers must agree with the casts in the private constructor. 16 and 17
        // become waitingIndicator and separatorTop. 10 and 13 become the middle and bottom
        // separators, 11 is usernameBox, 12 is the field box handed to the superclass, and 14 and
        // 15 are the login and reset buttons.
        INCLUDES_LOGIN = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES_LOGIN.setIncludes(1
                , new String[] {"waiting_indicator", "view_separator"}
                , new int[] {16, 17}
                , new int[] {R.layout.waiting_indicator, R.layout.view_separator});
        INCLUDES_LOGIN.setIncludes(2
                , new String[] {"view_separator", "view_separator"}
                , new int[] {10, 13}
                , new int[] {R.layout.view_separator, R.layout.view_separator});
        INCLUDES_LOGIN.setIncludes(3
                , new String[] {"view_field_box1", "view_field_box1"}
                , new int[] {11, 12}
                , new int[] {R.layout.view_field_box1, R.layout.view_field_box1});
        INCLUDES_LOGIN.setIncludes(5
                , new String[] {"view_button1"}
                , new int[] {14}
                , new int[] {R.layout.view_button1});
        INCLUDES_LOGIN.setIncludes(6
                , new String[] {"view_button1"}
                , new int[] {15}
                , new int[] {R.layout.view_button1});
        SPARSE_LOGIN_VIEW_IDS = null;
    }

    /**
     * Filled only when slot 8 holds a mapped view; otherwise it stays null.
     */
    @Nullable private final ToolbarBinding appBar2;
    @NonNull private final CoordinatorLayout coordinator;
    @NonNull private final RelativeLayout root;
    @NonNull private final FlagBinding waitingIndicator;
    @NonNull private final SeparatorBindingBase separatorTop;
    @NonNull private final LinearLayout formContainer;
    /**
     * Like appBar2, this is built from slot 9 only when that slot holds a view, and is null
     * otherwise.
     */
    @Nullable private final RootLayoutBinding headerBox;
    @NonNull private final SeparatorBindingBase separatorMiddle;
    @NonNull private final SeparatorBindingBase separatorBottom;
    @NonNull private final LinearLayout buttonContainer;
    @NonNull private final EditTextFormBinding usernameBox;
    @NonNull private final SwitchCompat rememberCheck;
    @NonNull private final ImageTextBinding loginButton;
    @NonNull private final ImageTextBinding resetButton;

    /**
     * Copies the text typed into appBar into viewModel.getPassword(), the same field
     * executeBindings pushes into appBar, which closes the two-way loop. It is attached as a
     * property callback on that child binding, keyed to property id 190. A null view model or a
     * null field drops the value.
     */
    private ViewDataBinding.PropertyChangedInverseListener passwordChangedListener = new ViewDataBinding.PropertyChangedInverseListener(190) {
        @Override
        public void onChange() {
            // Inverse of appBar.getText()
            final String passwordChangedListenerdata = appBar.getText();
            // The view model is read on every edit rather than captured once, so after
            // setViewModel the new model receives later input.
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel1 = null;
            // viewModel.getPassword()
            ObservableField<String> viewModelPasswordAndroidDatabindingObservableStringNull = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel1 = viewModel;

                viewModelPasswordAndroidDatabindingObservableStringNull = viewModel1.getPassword();

                if ((viewModelPasswordAndroidDatabindingObservableStringNull) != (null)) {
                    viewModelPasswordAndroidDatabindingObservableStringNull.set(passwordChangedListenerdata);
                }
            }
        }
    };
    /**
     * Listener last attached to appBar. It is null until the first full rebind stores
     * passwordChangedListener here. It is passed as the old listener so setBindingInverseListener
     * can tell whether the callback changed.
     */
    private InverseBindingListener passwordListener;
    /**
     * Same pattern for the username box: its text is written into viewModel.getUsername(), which
     * executeBindings reads back into usernameBox.
     */
    private ViewDataBinding.PropertyChangedInverseListener usernameChangedListener = new ViewDataBinding.PropertyChangedInverseListener(190) {
        @Override
        public void onChange() {
            // Inverse of usernameBox.getText()
            final String usernameChangedListenerdata = usernameBox.getText();
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel1 = null;
            // viewModel.getUsername()
            ObservableField<String> viewModelUsernameAndroidDatabindingObservableStringNull = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel1 = viewModel;

                viewModelUsernameAndroidDatabindingObservableStringNull = viewModel1.getUsername();

                if ((viewModelUsernameAndroidDatabindingObservableStringNull) != (null)) {
                    viewModelUsernameAndroidDatabindingObservableStringNull.set(usernameChangedListenerdata);
                }
            }
        }
    };
    /**
     * Mirrors passwordListener for usernameBox and is updated at the end of each full rebind.
     */
    private InverseBindingListener usernameListener;
    /**
     * A plain InverseBindingListener rather than a property callback, because the switch reports
     * changes through the checked-change hook that CompoundButtonBindingAdapter.setListeners
     * installs. It copies isChecked into viewModel.getRememberChecked().
     */
    private InverseBindingListener rememberChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rememberCheck.isChecked()
            final boolean rememberChangedListenerdata = rememberCheck.isChecked();
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel1 = null;
            // viewModel.getRememberChecked()
            ObservableBoolean viewModelRememberCheckedAndroidDatabindingObservableBooleanNull = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel1 = viewModel;

                viewModelRememberCheckedAndroidDatabindingObservableBooleanNull = viewModel1.getRememberChecked();

                if ((viewModelRememberCheckedAndroidDatabindingObservableBooleanNull) != (null)) {
                    viewModelRememberCheckedAndroidDatabindingObservableBooleanNull.set(rememberChangedListenerdata);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills an 18-slot array guided by INCLUDES_LOGIN. The
     * private constructor then unpacks that array by index.
     */
    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES_LOGIN, SPARSE_LOGIN_VIEW_IDS));
    }
    /**
     * Slot types must match the layout: 12 EditTextFormBinding, 5 and 6 LinearLayout, 7 TextView. The
     * 7 passed up is the local field count, which must cover ids 0 to 6 used by onFieldChange and
     * updateRegistration.
     */
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (EditTextFormBinding) bindings[12]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                );
        // appBar comes from slot 12 via the superclass. Registering it as contained routes its
        // rebind requests through this binding.
        setContainedBinding(this.appBar);
        // Each view taken from the array has the tag that mapBindings used to find it cleared.
        // setRootTag below then marks the root with this binding.
        this.contentLayout.setTag(null);
        this.footer.setTag(null);
        this.emptyText.setTag(null);
        // Slot 8 may be empty in the inflated layout, so the toolbar binding is created only when
        // a view was mapped there.
        this.appBar2 = bindings[8] != null ? ToolbarBinding.bind((View) bindings[8]) : null;
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.root = (RelativeLayout) bindings[1];
        this.root.setTag(null);
        this.waitingIndicator = (FlagBinding) bindings[16];
        setContainedBinding(this.waitingIndicator);
        this.separatorTop = (SeparatorBindingBase) bindings[17];
        setContainedBinding(this.separatorTop);
        this.formContainer = (LinearLayout) bindings[2];
        this.formContainer.setTag(null);
        this.headerBox = bindings[9] != null ? RootLayoutBinding.bind((View) bindings[9]) : null;
        this.separatorMiddle = (SeparatorBindingBase) bindings[10];
        setContainedBinding(this.separatorMiddle);
        this.separatorBottom = (SeparatorBindingBase) bindings[13];
        setContainedBinding(this.separatorBottom);
        this.buttonContainer = (LinearLayout) bindings[3];
        this.buttonContainer.setTag(null);
        this.usernameBox = (EditTextFormBinding) bindings[11];
        setContainedBinding(this.usernameBox);
        this.rememberCheck = (SwitchCompat) bindings[4];
        this.rememberCheck.setTag(null);
        this.loginButton = (ImageTextBinding) bindings[14];
        setContainedBinding(this.loginButton);
        this.resetButton = (ImageTextBinding) bindings[15];
        setContainedBinding(this.resetButton);
        setRootTag(root);
        // Must stay last. It sets the full-rebind bit and invalidates every included binding, so
        // the first executeBindings applies titles, length limits and listeners once all fields
        // above are assigned.
        invalidateAll();
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 alone.
     * Bits 0x1 to 0x40 stand for local field ids 0 to 6, 0x80 for a new view model and 0x100 for a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int fieldId, Object fieldValue, int arrayIndex) {
        // The handler names aside, which observable owns each id is fixed by the
        // updateRegistration calls in executeBindings: 0 getRememberChecked, 1 getUsernameLabel, 2
        // getUsername, 3 getProgressField, 5 getPasswordLabel, 6 getPassword. Id n sets bit 1 <<
        // n; for example, id 3 sets 0x8. An unmatched id returns false, so no rebind is requested.
        switch (fieldId) {
            case 0 : {
                return onChangePasswordChecked((ObservableBoolean) fieldValue, arrayIndex);
            }
            case 1 : {
                return onChangeUsernameText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 2 : {
                return onChangeLoginText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 3 : {
                return onChangeRememberChecked((ObservableBoolean) fieldValue, arrayIndex);
            }
            case 4 : {
                return onChangeFieldBox((EditTextFormBinding) fieldValue, arrayIndex);
            }
            case 5 : {
                return onChangeLoginLabel((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 6 : {
                return onChangeResetText((ObservableField<String>) fieldValue, arrayIndex);
            }
        }
        return false;
    }

    /**
     * Every handler follows one rule. Only when the id passed as the third onFieldChange argument
     * is 0 does it mark its bit and return true; any other id leaves the flags alone and returns
     * false. The lock is the same one executeBindings holds while it reads and clears the flags.
     */
    private boolean onChangePasswordChecked(ObservableBoolean passwordChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsernameText(ObservableField<String> usernameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginText(ObservableField<String> loginText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRememberChecked(ObservableBoolean rememberChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldBox(EditTextFormBinding fieldBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLabel(ObservableField<String> loginLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetText(ObservableField<String> resetText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model first, then sets 0x80, which is part of every per-field mask. The next
     * executeBindings therefore rereads all six observables and moves each registration onto the
     * new model's fields. Passing null sets every bound hint and text to null and the switch and
     * indicator to false.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of a new variable
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    /**
     * Each block is guarded by a mask that combines its own field bit with 0x80 and 0x100. A field
     * is reread, and its view written, only when that field, the view model, or everything has
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives after this point sets its bit
        // again and is handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        String viewModelUsernameGet;
        String viewModelPasswordLabelGet;
        String viewModelPasswordGet;
        boolean viewModelRememberCheckedGet;
        String viewModelUsernameLabelGet;
        boolean viewModelProgressFieldGet;
        // 0x1ef is the union of the six read masks. Example: if only the username changed,
        // dirtyFlags is 0x4. Only the 0x184 block matches, so only viewModelUsernameGet is read
        // and only usernameBox.setText runs. The other locals fall back to null or false, but
        // their view writes use the same masks and are skipped.
        if ((dirtyFlags & 0x1efL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean viewModelRememberChecked = viewModel != null ? viewModel.getRememberChecked() : null;
                // Ties local id 0 to the current observable, replacing any earlier registration
                // for that id or dropping it when the observable is null. Later changes to this
                // field come back through onFieldChange with id 0.
                updateRegistration(0, viewModelRememberChecked);
                viewModelRememberCheckedGet = viewModelRememberChecked != null ? viewModelRememberChecked.get() : false;
            } else {
                viewModelRememberCheckedGet = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> viewModelUsernameLabel = viewModel != null ? viewModel.getUsernameLabel() : null;
                updateRegistration(1, viewModelUsernameLabel);
                viewModelUsernameLabelGet = viewModelUsernameLabel != null ? viewModelUsernameLabel.get() : null;
            } else {
                viewModelUsernameLabelGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelUsername = viewModel != null ? viewModel.getUsername() : null;
                updateRegistration(2, viewModelUsername);
                viewModelUsernameGet = viewModelUsername != null ? viewModelUsername.get() : null;
            } else {
                viewModelUsernameGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean viewModelProgressField = viewModel != null ? viewModel.getProgressField() : null;
                updateRegistration(3, viewModelProgressField);
                viewModelProgressFieldGet = viewModelProgressField != null ? viewModelProgressField.get() : false;
            } else {
                viewModelProgressFieldGet = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelPasswordLabel = viewModel != null ? viewModel.getPasswordLabel() : null;
                updateRegistration(5, viewModelPasswordLabel);
                viewModelPasswordLabelGet = viewModelPasswordLabel != null ? viewModelPasswordLabel.get() : null;
            } else {
                viewModelPasswordLabelGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(6, viewModelPassword);
                viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.get() : null;
            } else {
                viewModelPasswordGet = null;
            }
        } else {
            viewModelUsernameLabelGet = null;
            viewModelPasswordGet = null;
            viewModelUsernameGet = null;
            viewModelPasswordLabelGet = null;
            viewModelProgressFieldGet = false;
            viewModelRememberCheckedGet = false;
        }
        // appBar, the field box held by the superclass, takes the password label as its hint here
        // and the password text further down.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.appBar.setHint(viewModelPasswordLabelGet);
        }
        // 0x100 is only set by invalidateAll(): one-time setup of static values and listeners
        long fullRebind = dirtyFlags & 0x100L;
        if (fullRebind != 0) {
            this.appBar.setMaxLength(80);
            // The stored listener is passed as old and passwordChangedListener as new. On the
            // first full rebind the old one is null, so the callback gets attached.
            ViewDataBinding.setBindingInverseListener(this.appBar, this.passwordListener, this.passwordChangedListener);
            this.appBar.setTitle(this.getRoot().getResources().getString(R.string.Password));
            TextViewBindingAdapter.setText(this.emptyText, this.emptyText.getResources().getString(R.string.Login_Text1));
            this.usernameBox.setMaxLength(80);
            // Same swap for the username box, using usernameListener as the old listener.
            ViewDataBinding.setBindingInverseListener(this.usernameBox, this.usernameListener, this.usernameChangedListener);
            this.usernameBox.setTitle(this.getRoot().getResources().getString(R.string.Username));
            // Installs rememberChangedListener as the switch's inverse listener. No separate
            // checked-change callback is supplied.
            CompoundButtonBindingAdapter.setListeners(this.rememberCheck, null, this.rememberChangedListener);
            // Both buttons use the same drawable resource id and differ only in their titles.
            this.loginButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131165342));
            this.loginButton.setTitle(this.getRoot().getResources().getString(R.string.Login));
            this.resetButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131165342));
            this.resetButton.setTitle(this.getRoot().getResources().getString(R.string.ReserPassword));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.appBar.setText(viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The indicator follows getProgressField, registered as local id 3.
            this.waitingIndicator.setFlag(viewModelProgressFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.usernameBox.setHint(viewModelUsernameLabelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.usernameBox.setText(viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The switch follows getRememberChecked, registered as local id 0, whose bit 0x1 is
            // part of 0x181.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheck, viewModelRememberCheckedGet);
        }
        // Recorded only after all views are set, so the stored listeners equal the ones just
        // attached and the next full rebind sees no change.
        if (fullRebind != 0) {
            this.passwordListener = this.passwordChangedListener;
            this.usernameListener = this.usernameChangedListener;
        }
        // Included bindings run after this binding has pushed values into them, so the hints,
        // texts and flags set above are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.separatorMiddle);
        ViewDataBinding.executeBindingsOn(this.usernameBox);
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.separatorBottom);
        ViewDataBinding.executeBindingsOn(this.loginButton);
        ViewDataBinding.executeBindingsOn(this.resetButton);
        ViewDataBinding.executeBindingsOn(this.waitingIndicator);
        ViewDataBinding.executeBindingsOn(this.separatorTop);
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the eight included bindings
     * still has pending work; it stops at the first hit. The same eight appear in executeBindings
     * and invalidateAll, so adding an include means updating all three.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorMiddle.hasPendingBindings()) {
            return true;
        }
        if (usernameBox.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (separatorBottom.hasPendingBindings()) {
            return true;
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        if (resetButton.hasPendingBindings()) {
            return true;
        }
        if (waitingIndicator.hasPendingBindings()) {
            return true;
        }
        if (separatorTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending field bits are dropped, because 0x100 alone
            // matches every mask and forces a full reread.
            this.mDirtyFlags = 0x100L;
        }
        this.separatorMiddle.invalidateAll();
        this.usernameBox.invalidateAll();
        this.appBar.invalidateAll();
        this.separatorBottom.invalidateAll();
        this.loginButton.invalidateAll();
        this.resetButton.invalidateAll();
        this.waitingIndicator.invalidateAll();
        this.separatorTop.invalidateAll();
        // Schedules the pass that consumes the bit set above.
        requestRebind();
    }
}
