/*
 * Binds a profile form's views to a LongEditViewModel in both directions. The loading, code,
 * progress, error, name and active observables feed the type box, the waiting indicator, the phone
 * box and the type switch. Edits to the phone box and the switch go back through inverse
 * listeners. Changes become bits in mDirtyFlags, set by setViewModel, invalidateAll or the
 * onFieldChange handlers. executeBindings snapshots those bits, rereads only the matching
 * observables and then runs the six included bindings. The constructor unpacks a 12-slot array
 * described by INCLUDES_PROFILE and ends with invalidateAll so the first pass does the full setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import sk.alsato.sksapa.R;
import app.viewmodel.LongEditViewModel;

public class ProfileBinding extends ProfileContentBinding  {

    /**
     * Places include bindings in the 12-slot array. The waiting indicator sits inside slot 0 at
     * 11, two separators inside slot 1 at 6 and 9, the field box inside slot 2 at 7, the button
     * box inside slot 3 at 8 and the button inside slot 5 at 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES_PROFILE;
    /**
     * Null means no view is found by plain id; every slot comes from a binding tag or from an
     * include.
     */
    @Nullable
    private static final SparseIntArray SPARSE_PROFILE_IDS;
    static {
        INCLUDES_PROFILE = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES_PROFILE.setIncludes(0
                , new String[] {"waiting_indicator"}
                , new int[] {11}
                , new int[] {R.layout.waiting_indicator});
        INCLUDES_PROFILE.setIncludes(1
                , new String[] {"view_separator", "view_separator"}
                , new int[] {6, 9}
                , new int[] {R.layout.view_separator, R.layout.view_separator});
        INCLUDES_PROFILE.setIncludes(2
                , new String[] {"view_field_box1"}
                , new int[] {7}
                , new int[] {R.layout.view_field_box1});
        INCLUDES_PROFILE.setIncludes(3
                , new String[] {"view_button_box2"}
                , new int[] {8}
                , new int[] {R.layout.view_button_box2});
        INCLUDES_PROFILE.setIncludes(5
                , new String[] {"view_button1"}
                , new int[] {10}
                , new int[] {R.layout.view_button1});
        SPARSE_PROFILE_IDS = null;
    }

    @NonNull private final RelativeLayout root;
    @NonNull private final FlagBinding waitingIndicator;
    @NonNull private final LinearLayout phoneContainer;
    @NonNull private final SeparatorBindingBase phoneField;
    @NonNull private final SeparatorBindingBase typeField;
    @NonNull private final LinearLayout buttonContainer;
    @NonNull private final EditTextFormBinding phoneBox;
    @NonNull private final ButtonBoxBinding typeBox;
    @NonNull private final SwitchCompat typeCheck;
    @NonNull private final ImageTextBinding sendButton;

    /**
     * Copies phoneBox's text into viewModel.getName(), the same field bound to phoneBox's text. A
     * null view model or field drops the value.
     */
    private ViewDataBinding.PropertyChangedInverseListener phoneChangedListener = new ViewDataBinding.PropertyChangedInverseListener(190) {
        @Override
        public void onChange() {
            // Inverse of phoneBox.getText()
            final String phoneChangedListenerdata = phoneBox.getText();
            // Read on each edit, so after setViewModel the new model receives the text.
            LongEditViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LongEditViewModel viewModel1 = null;
            // viewModel.getName()
            ObservableField<String> viewModelNameAndroidDatabindingObservableStringNull = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1 = viewModel;
                viewModelNameAndroidDatabindingObservableStringNull = viewModel1.getName();
                if ((viewModelNameAndroidDatabindingObservableStringNull) != (null)) {
                    viewModelNameAndroidDatabindingObservableStringNull.set(phoneChangedListenerdata);
                }
            }
        }
    };
    /**
     * Listener last attached to phoneBox. It is null until the first full rebind, which stores
     * phoneChangedListener here so later calls pass it as the old listener.
     */
    private InverseBindingListener phoneListener;
    /**
     * Copies the switch state into viewModel.getActive(), the same field executeBindings pushes
     * into typeCheck. A null view model or a null field drops the value.
     */
    private InverseBindingListener typeCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of typeCheck.isChecked()
            final boolean typeCheckListenerdata = typeCheck.isChecked();
            LongEditViewModel viewModel = ProfileBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LongEditViewModel viewModel1 = null;
            // viewModel.getActive()
            ObservableBoolean viewModelActiveAndroidDatabindingObservableBooleanNull = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel1 = viewModel;
                viewModelActiveAndroidDatabindingObservableBooleanNull = viewModel1.getActive();

                if ((viewModelActiveAndroidDatabindingObservableBooleanNull) != (null)) {
                    viewModelActiveAndroidDatabindingObservableBooleanNull.set(typeCheckListenerdata);
                }
            }
        }
    };

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array using INCLUDES_PROFILE; the private constructor
        // depends on its slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES_PROFILE, SPARSE_PROFILE_IDS));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 covers ids 0 to 5 used by updateRegistration. Slot 5 becomes
        // topContainer and slot 3 bottomContainer in the superclass.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                );
        // Each cast view has its binding tag cleared, and each include is registered as contained
        // so its rebind requests go through this binding.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.waitingIndicator = (FlagBinding) bindings[11];
        setContainedBinding(this.waitingIndicator);
        this.phoneContainer = (LinearLayout) bindings[1];
        this.phoneContainer.setTag(null);
        this.phoneField = (SeparatorBindingBase) bindings[6];
        setContainedBinding(this.phoneField);
        this.typeField = (SeparatorBindingBase) bindings[9];
        setContainedBinding(this.typeField);
        this.buttonContainer = (LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        this.phoneBox = (EditTextFormBinding) bindings[7];
        setContainedBinding(this.phoneBox);
        this.typeBox = (ButtonBoxBinding) bindings[8];
        setContainedBinding(this.typeBox);
        this.typeCheck = (SwitchCompat) bindings[4];
        this.typeCheck.setTag(null);
        this.sendButton = (ImageTextBinding) bindings[10];
        setContainedBinding(this.sendButton);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // Must stay last so that all fields exist before the full-rebind bit and the child
        // invalidations are applied.
        invalidateAll();
    }
    /**
     * Starts all-ones, then the constructor's invalidateAll replaces it with 0x80. Bits 0x1 to
     * 0x20 stand for local field ids 0 to 5, 0x40 for a new view model and 0x80 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int fieldId, Object fieldValue, int arrayIndex) {
        // Ids match the updateRegistration calls in executeBindings: 0 getLoading, 1 getCode, 2
        // getProgressField, 3 getError, 4 getName, 5 getActive. Id n sets bit 1 << n; for example,
        // id 4 sets 0x10.
        switch (fieldId) {
            case 0 : {
                return onChangeLoadingText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 1 : {
                return onChangeCodeText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 2 : {
                return onChangeProgressFlag((ObservableBoolean) fieldValue, arrayIndex);
            }
            case 3 : {
                return onChangeErrorText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 4 : {
                return onChangeNameText((ObservableField<String>) fieldValue, arrayIndex);
            }
            case 5 : {
                return onChangeActiveFlag((ObservableBoolean) fieldValue, arrayIndex);
            }
        }
        return false;
    }

    /**
     * Each handler marks its bit and returns true only when the id passed in the third
     * onFieldChange argument is 0. Any other id changes nothing and returns false, so no rebind is
     * requested.
     */
    private boolean onChangeLoadingText(ObservableField<String> loadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeText(ObservableField<String> codeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressFlag(ObservableBoolean progressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableField<String> errorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveFlag(ObservableBoolean activeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which is part of every read mask, so the next pass rereads all six observables
     * and moves their registrations to the new model. A null model sets bound texts to null and
     * the flags to false.
     */
    @Override
    public void setViewModel(@Nullable LongEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of a new variable
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read-and-clear under the same lock the handlers use, so a bit set after this point
        // triggers a later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // viewModel
        LongEditViewModel viewModel = this.viewModel;
        String viewModelLoadingGet;
        String viewModelErrorGet;
        String viewModelNameGet;
        boolean viewModelActiveGet;
        String viewModelCodeGet;
        boolean viewModelProgressFieldGet;
        // 0xff covers every bit. Example: if the error text changes, dirtyFlags is 0x8 and only
        // the 0xc8 block matches (0x8 plus 0x40 and 0x80). So only getError is read and only
        // phoneBox.setHint runs; the other defaults are never written.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> loading = viewModel != null ? viewModel.getLoading() : null;
                // Ties local id 0 to the current observable, replacing the previous one or
                // unregistering when it is null.
                updateRegistration(0, loading);
                viewModelLoadingGet = loading != null ? loading.get() : null;
            } else {
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> code = viewModel != null ? viewModel.getCode() : null;
                updateRegistration(1, code);
                viewModelCodeGet = code != null ? code.get() : null;
            } else {
                viewModelCodeGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean progressField = viewModel != null ? viewModel.getProgressField() : null;
                updateRegistration(2, progressField);
                viewModelProgressFieldGet = progressField != null ? progressField.get() : false;
            } else {
                viewModelProgressFieldGet = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> error = viewModel != null ? viewModel.getError() : null;
                updateRegistration(3, error);
                viewModelErrorGet = error != null ? error.get() : null;
            } else {
                viewModelErrorGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> name = viewModel != null ? viewModel.getName() : null;
                updateRegistration(4, name);
                viewModelNameGet = name != null ? name.get() : null;
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean active = viewModel != null ? viewModel.getActive() : null;
                updateRegistration(5, active);
                viewModelActiveGet = active != null ? active.get() : false;
            } else {
                viewModelActiveGet = false;
            }
        } else {
            viewModelCodeGet = null;
            viewModelLoadingGet = null;
            viewModelNameGet = null;
            viewModelErrorGet = null;
            viewModelProgressFieldGet = false;
            viewModelActiveGet = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            waitingIndicator.setFlag(viewModelProgressFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            phoneBox.setHint(viewModelErrorGet);
        }
        // 0x80 is only set by invalidateAll(): one-time setup of static values and listeners
        long fullRebind = dirtyFlags & 0x80L;
        if (fullRebind != 0) {
            phoneBox.setMaxLength(80);
            // Passes the stored listener as old; it is null on the first full rebind, so
            // phoneChangedListener gets attached then.
            ViewDataBinding.setBindingInverseListener(phoneBox, this.phoneListener, this.phoneChangedListener);
            phoneBox.setTitle(getRoot().getResources().getString(R.string.Phone));
            typeBox.setHeadline(getRoot().getResources().getString(R.string.Type));
            // Installs typeCheckListener as the switch's inverse listener, with no separate
            // checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.typeCheck, null, this.typeCheckListener);
            // The icon comes from a fixed drawable resource id; the title comes from a string
            // resource.
            sendButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131165342));
            sendButton.setTitle(getRoot().getResources().getString(R.string.Person_SendChange));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // phoneBox shows getName(), the same field phoneChangedListener writes edits into.
            phoneBox.setText(viewModelNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The type box takes its hint from getLoading and, below, its caption from getCode.
            typeBox.setHint(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            typeBox.setCaption(viewModelCodeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.typeCheck, viewModelActiveGet);
        }
        // Stored after the views are set, so the next full rebind passes the same listener as both
        // old and new.
        if (fullRebind != 0) {
            this.phoneListener = this.phoneChangedListener;
        }
        // Included bindings run after receiving this pass's values, so they show them in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.phoneField);
        ViewDataBinding.executeBindingsOn(this.phoneBox);
        ViewDataBinding.executeBindingsOn(this.typeBox);
        ViewDataBinding.executeBindingsOn(this.typeField);
        ViewDataBinding.executeBindingsOn(this.sendButton);
        ViewDataBinding.executeBindingsOn(this.waitingIndicator);
    }

    /**
     * Returns true on any own dirty bit or on any of the six included bindings that still has
     * work; it stops at the first hit. The same six are executed and invalidated elsewhere in this
     * class.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneField.hasPendingBindings()) {
            return true;
        }
        if (phoneBox.hasPendingBindings()) {
            return true;
        }
        if (typeBox.hasPendingBindings()) {
            return true;
        }
        if (typeField.hasPendingBindings()) {
            return true;
        }
        if (sendButton.hasPendingBindings()) {
            return true;
        }
        if (waitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone matches every mask, so earlier field bits are
            // not needed.
            this.mDirtyFlags = 0x80L;
        }
        this.phoneField.invalidateAll();
        this.phoneBox.invalidateAll();
        this.typeBox.invalidateAll();
        this.typeField.invalidateAll();
        this.sendButton.invalidateAll();
        this.waitingIndicator.invalidateAll();
        requestRebind();
    }
}
