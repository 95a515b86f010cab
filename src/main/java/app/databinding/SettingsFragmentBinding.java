/*
 * Binds three settings switches to MainViewModel2's observable flags in both directions: the
 * shared switch to getLoggedIn, the sync switch to getOffline and the info switch to getUser.
 * Model changes reach the switches through registered observables that set dirty bits. User
 * toggles reach the model through three inverse listeners that write isChecked back into the same
 * fields. The layout also holds six separator includes and two button-box includes; the button
 * boxes get titles from string resources, and all eight includes run at the end of each
 * executeBindings. The bits are 1 logged-in, 2 user, 4 button box, 8 offline, 16 new view model
 * and 32 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import sk.alsato.sksapa.R;
import app.viewmodel.MainViewModel2;

public class SettingsFragmentBinding extends SettingsBinding {
    /**
     * There are fifteen mapped slots, and slots 7 to 14 are filled by the includes declared below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener sharedSwitchChecked;
    private InverseBindingListener syncSwitchChecked;
    private InverseBindingListener infoSwitchmInfoSwitchChecked;
    private final ButtonBox1Binding mboundView5;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final SwitchCompat sharedSwitch;
    private final SwitchCompat syncSwitch;
    private long mDirtyFlags;
    private final SeparatorBindingBase viewSeparator1;
    private final SeparatorBindingBase viewSeparator10;
    private final SeparatorBindingBase viewSeparator11;
    private final SeparatorBindingBase viewSeparator12;
    private final SeparatorBindingBase viewSeparator2;
    private final SeparatorBindingBase viewSeparator3;

    static {
        // The root (slot 0) contains four separators at slots 7, 10, 11 and 14, and slot 1
        // contains two more at 8 and 9. Slot 5 holds the button box at 12 and slot 6 the one at
        // 13.
        sIncludes.setIncludes(0, new String[]{"view_separator", "view_separator", "view_separator", "view_separator"},
                new int[]{7, 10, 11, 14},
                new int[]{R.layout.view_separator, R.layout.view_separator,
                R.layout.view_separator, R.layout.view_separator});
        sIncludes.setIncludes(1, new String[]{"view_separator", "view_separator"}, new int[]{8, 9},
                new int[]{R.layout.view_separator, R.layout.view_separator});
        sIncludes.setIncludes(5, new String[]{"view_button_box1"}, new int[]{12}, new int[]{R.layout.view_button_box1});
        sIncludes.setIncludes(6, new String[]{"view_button_box1"}, new int[]{13}, new int[]{R.layout.view_button_box1});
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        // The index is the slot given to updateRegistration in executeBindings (0 logged-in, 1
        // user, 3 offline), and each handler marks that field's bit.
        switch (index) {
            case 0:
                return onSharedSwitchChanged((ObservableBoolean) obj, i);
            case 1:
                return onSyncSwitchChanged((ObservableBoolean) obj, i);
            case 2:
                return onButtonBoxChanged((ButtonBox1Binding) obj, i);
            case 3:
                return onInfoSwitchChanged((ObservableBoolean) obj, i);
            default:
                return false;
        }
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Four registration slots (0 to 3) are reserved. Slot 6 is passed as the main container,
        // 13 as the info box, 5 as the info container and 4 as the info switch.
        super(bindingComponent, rootView, 4, (LinearLayout) bindings[6], (ButtonBox1Binding) bindings[13], (LinearLayout) bindings[5], (SwitchCompat) bindings[4]);
        // The shared switch's inverse listener copies the checked state into the logged-in field;
        // with no view model or a null field, the toggle is not written to the model.
        this.sharedSwitchChecked = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Setting the field notifies its observer, which marks the field's bit. The next
                // pass calls setChecked with the value just written, and the adapter leaves the
                // switch alone when it already matches, so a toggle does not loop.
                boolean checked = SettingsFragmentBinding.this.sharedSwitch.isChecked();
                MainViewModel2 viewModel = SettingsFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean loggedInViewModelLoggedIn = viewModel.getLoggedIn();
                    if (loggedInViewModelLoggedIn != null) {
                        loggedInViewModelLoggedIn.set(checked);
                    }
                }
            }
        };
        // The sync switch and the offline field make the same round trip.
        this.syncSwitchChecked = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = SettingsFragmentBinding.this.syncSwitch.isChecked();
                MainViewModel2 viewModel = SettingsFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean loggedInViewModelOffline = viewModel.getOffline();
                    if (loggedInViewModelOffline != null) {
                        loggedInViewModelOffline.set(checked);
                    }
                }
            }
        };
        // The info switch and the user field make the same round trip.
        this.infoSwitchmInfoSwitchChecked = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = SettingsFragmentBinding.this.infoSwitch.isChecked();
                MainViewModel2 viewModel = SettingsFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean loggedInViewModelUser = viewModel.getUser();
                    if (loggedInViewModelUser != null) {
                        loggedInViewModelUser.set(checked);
                    }
                }
            }
        };
        // The invalidateAll call at the end of the constructor replaces this value with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.viewSeparator1 = (SeparatorBindingBase) bindings[7];
        // Each include is linked to this binding so that its rebind requests go through this one.
        setContainedBinding(this.viewSeparator1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewSeparator10 = (SeparatorBindingBase) bindings[10];
        setContainedBinding(this.viewSeparator10);
        this.viewSeparator11 = (SeparatorBindingBase) bindings[11];
        setContainedBinding(this.viewSeparator11);
        this.viewSeparator12 = (SeparatorBindingBase) bindings[14];
        setContainedBinding(this.viewSeparator12);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewSeparator2 = (SeparatorBindingBase) bindings[8];
        setContainedBinding(this.viewSeparator2);
        this.viewSeparator3 = (SeparatorBindingBase) bindings[9];
        setContainedBinding(this.viewSeparator3);
        this.sharedSwitch = (SwitchCompat) bindings[2];
        this.sharedSwitch.setTag(null);
        this.syncSwitch = (SwitchCompat) bindings[3];
        this.syncSwitch.setTag(null);
        // The button box at slot 12 sits in the info container and gets the sync title; infoBox
        // (slot 13) sits in the main container and gets the info title.
        this.mboundView5 = (ButtonBox1Binding) bindings[12];
        setContainedBinding(this.mboundView5);
        this.mainContainer.setTag(null);
        setContainedBinding(this.infoBox);
        this.infoContainer.setTag(null);
        this.infoSwitch.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    private boolean onSharedSwitchChanged(ObservableBoolean flag, int fieldId) {
        // Only field id 0, a whole-object change, marks the bit; any other id returns false and
        // schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSyncSwitchChanged(ObservableBoolean flag, int fieldId) {
        // Slot 1 holds the user field (see executeBindings), so this marks bit 2, which refreshes
        // the info switch.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onButtonBoxChanged(ButtonBox1Binding observable, int fieldId) {
        // This marks bit 4 for slot 2. No mask in executeBindings contains 4, so a dirty value of
        // 4 alone pushes no switch state but still runs the includes.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onInfoSwitchChanged(ObservableBoolean flag, int fieldId) {
        // Slot 3 holds the offline field, so this marks bit 8, which refreshes the sync switch.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(MainViewModel2 viewModel) {
        this.viewModel = viewModel;
        // Bit 16 is in all three field masks, so the next pass re-reads every field from the new
        // model and moves each registration to it.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copy and clear the flags under the lock; any bits set during the pass go to the next
        // one.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel2 viewModel = this.viewModel;
        boolean viewModelOfflineValue;
        boolean viewModelLoggedInValue;
        boolean viewModelUserValue;
        // Mask 59 is bits 1, 2, 8, 16 and 32. Masks 49, 50 and 56 then select logged-in, user and
        // offline, each together with the view-model and full-rebind bits. For example, an offline
        // change gives dirty 8, so 8 & 49 and 8 & 50 are 0 and only the offline field is read.
        if ((dirty & 59) != 0) {
            if ((dirty & 49) != 0) {
                ObservableBoolean viewModelLoggedIn;
                // With no view model the field is null; updateRegistration then drops the slot's
                // old listener and the value defaults to false.
                if (viewModel != null) {
                    viewModelLoggedIn = viewModel.getLoggedIn();
                } else {
                    viewModelLoggedIn = null;
                }
                updateRegistration(0, viewModelLoggedIn);
                if (viewModelLoggedIn != null) {
                    viewModelLoggedInValue = viewModelLoggedIn.get();
                } else {
                    viewModelLoggedInValue = false;
                }
            } else {
                viewModelLoggedInValue = false;
            }
            if ((dirty & 50) != 0) {
                ObservableBoolean viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                } else {
                    viewModelUser = null;
                }
                updateRegistration(1, viewModelUser);
                if (viewModelUser != null) {
                    viewModelUserValue = viewModelUser.get();
                } else {
                    viewModelUserValue = false;
                }
            } else {
                viewModelUserValue = false;
            }
            if ((dirty & 56) != 0) {
                ObservableBoolean viewModelOffline;
                if (viewModel != null) {
                    viewModelOffline = viewModel.getOffline();
                } else {
                    viewModelOffline = null;
                }
                updateRegistration(3, viewModelOffline);
                if (viewModelOffline != null) {
                    viewModelOfflineValue = viewModelOffline.get();
                } else {
                    viewModelOfflineValue = false;
                }
            } else {
                viewModelOfflineValue = false;
            }
        } else {
            viewModelOfflineValue = false;
            viewModelUserValue = false;
            viewModelLoggedInValue = false;
        }
        // Each setChecked uses the same mask as its read, so a false default from a skipped branch
        // is never pushed.
        if ((49 & dirty) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sharedSwitch, viewModelLoggedInValue);
        }
        // Bit 32 is only set on a full rebind: listeners and static titles.
        if ((32 & dirty) != 0) {
            // The null second argument means no extra checked-change listener; only the inverse
            // listener is told about toggles.
            CompoundButtonBindingAdapter.setListeners(this.sharedSwitch, null, this.sharedSwitchChecked);
            CompoundButtonBindingAdapter.setListeners(this.syncSwitch, null, this.syncSwitchChecked);
            // Titles are resolved from resources through the root view and handed to the
            // button-box includes, whose own executeBindings run below.
            this.mboundView5.setTitle(getRoot().getResources().getString(R.string.Settings_Sync));
            this.infoBox.setTitle(getRoot().getResources().getString(R.string.Settings_Info));
            CompoundButtonBindingAdapter.setListeners(this.infoSwitch, null, this.infoSwitchmInfoSwitchChecked);
        }
        if ((56 & dirty) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.syncSwitch, viewModelOfflineValue);
        }
        if ((dirty & 50) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.infoSwitch, viewModelUserValue);
        }
        // The includes run after this binding has pushed values into them, so their title changes
        // apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewSeparator1);
        ViewDataBinding.executeBindingsOn(this.viewSeparator2);
        ViewDataBinding.executeBindingsOn(this.viewSeparator3);
        ViewDataBinding.executeBindingsOn(this.viewSeparator10);
        ViewDataBinding.executeBindingsOn(this.viewSeparator11);
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.infoBox);
        ViewDataBinding.executeBindingsOn(this.viewSeparator12);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewSeparator1.hasPendingBindings()) {
            return true;
        }
        if (this.viewSeparator2.hasPendingBindings()) {
            return true;
        }
        if (this.viewSeparator3.hasPendingBindings()) {
            return true;
        }
        if (this.viewSeparator10.hasPendingBindings()) {
            return true;
        }
        if (this.viewSeparator11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.infoBox.hasPendingBindings()) {
            return true;
        }
        if (this.viewSeparator12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces pending bits, and every mask above contains 32, so all
            // switches, listeners and titles are applied.
            this.mDirtyFlags = 32;
        }
        // Each include is invalidated too, so the later executeBindingsOn calls fully rebuild
        // their views.
        this.viewSeparator1.invalidateAll();
        this.viewSeparator2.invalidateAll();
        this.viewSeparator3.invalidateAll();
        this.viewSeparator10.invalidateAll();
        this.viewSeparator11.invalidateAll();
        this.mboundView5.invalidateAll();
        this.infoBox.invalidateAll();
        this.viewSeparator12.invalidateAll();
        requestRebind();
    }
}
