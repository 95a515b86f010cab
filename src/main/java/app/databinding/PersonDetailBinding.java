/*
 * Binds a person form to an IntEditViewModel whose six observable fields feed an included field
 * box, a button box, a switch and an included flag binding. setPerson and observable callbacks OR
 * bits into mDirtyFlags. executeBindings then re-reads and re-registers only the affected
 * observables, pushes the values to the included bindings and the switch, and finally runs those
 * included bindings. Bits 0x1 to 0x20 are loading, error, code, name, progressField and active,
 * 0x40 is a new person, and 0x80 a full refresh. Edits flow back through two inverse listeners
 * that write into person.name and person.active.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.viewmodel.IntEditViewModel;

import sk.alsato.sksapa.R;

public class PersonDetailBinding extends PersonFormBinding {
  /**
   * Twelve slots in the bindings array; the setIncludes calls below name the slots that hold
   * included layouts and the parent slot each one sits in.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Parent 0 holds the include in slot 11, parent 1 the two separators in slots 6 and 9, parent
    // 2 the field box in slot 7, parent 3 the button box in slot 8, and parent 5 the item in slot
    // 10.
    sIncludes.setIncludes(0, new String[] {"waiting_indicator"}, new int[] {11}, new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
    sIncludes.setIncludes(1, new String[] {"view_separator", "view_separator"}, new int[] {6, 9}, new int[] {sk.alsato.sksapa.R.layout.view_separator, sk.alsato.sksapa.R.layout.view_separator});
    sIncludes.setIncludes(2, new String[] {"view_field_box1"}, new int[] {7}, new int[] {sk.alsato.sksapa.R.layout.view_field_box1});
    sIncludes.setIncludes(3, new String[] {"view_button_box2"}, new int[] {8}, new int[] {sk.alsato.sksapa.R.layout.view_button_box2});
    sIncludes.setIncludes(5, new String[] {"view_button1"}, new int[] {10}, new int[] {sk.alsato.sksapa.R.layout.view_button1});
    sViewsWithIds = null;
  }

  private final RelativeLayout mboundView0;

  private final FlagBinding mboundView11;

  private final LinearLayout mboundView3;

  private final LinearLayout mboundView5;

  private final SeparatorBindingBase mboundView6;

  private final EditTextFormBinding mboundView7;

  private final ButtonBoxBinding mboundView8;

  private final SeparatorBindingBase mboundView9;

  private final SwitchCompat sendSwitch;

  private final ImageTextBinding mboundView10;

  // Listener last registered on the email field, replaced on full rebind
  private InverseBindingListener emailListener;

  /**
   * Listens for property id 190 on the included field box and copies the box's current text into
   * person.name. If person or its name field is null, the edit is dropped.
   */
  private ViewDataBinding.PropertyChangedInverseListener typeListener = new ViewDataBinding.PropertyChangedInverseListener(190) {
    @Override
    public void onChange() {
      // Inverse of person.name
      java.lang.String callbackArg_0 = mboundView7.getText();
      // person.name != null
      boolean personNameJavaLangObjectNull = false;
      // person
      app.viewmodel.IntEditViewModel person = PersonDetailBinding.this.person;
      // person.name
      ObservableField<java.lang.String> personName = null;
      // person != null
      boolean personJavaLangObjectNull = false;

      personJavaLangObjectNull = (person) != (null);
      if (personJavaLangObjectNull) {

        personName = person.getName();

        personNameJavaLangObjectNull = (personName) != (null);
        if (personNameJavaLangObjectNull) {

          personName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Called through the check listener that executeBindings puts on the switch, and copies the
   * checked state into person.active, dropping it when person or active is null. When the value
   * differs, the observable's change reaches onFlag20Changed, which sets bit 0x20.
   */
  private InverseBindingListener sendSwitchListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of person.active
          boolean callbackArg_0 = sendSwitch.isChecked();
          // person.active != null
          boolean personActiveJavaLangObjectNull = false;
          // person
          app.viewmodel.IntEditViewModel person = PersonDetailBinding.this.person;
          // person.active
          ObservableBoolean personActive = null;
          // person != null
          boolean personJavaLangObjectNull = false;

          personJavaLangObjectNull = (person) != (null);
          if (personJavaLangObjectNull) {

              personActive = person.getActive();

              personActiveJavaLangObjectNull = (personActive) != (null);
              if (personActiveJavaLangObjectNull) {

                  personActive.set(((boolean) callbackArg_0));
              }
          }
      }
  };

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x80.
   */
  private long mDirtyFlags = -1L;

  public PersonDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PersonDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields, one registration slot per observable read in executeBindings; bottomRow
    // comes from slot 5 and topRow from slot 3.
    super(bindingComponent, root, 6, (LinearLayout) bindings[5], (LinearLayout) bindings[3]);
    this.bottomRow.setTag(null);
    this.topRow.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (FlagBinding) bindings[11];
    // Marking each included binding as contained routes its rebind requests through this binding.
    setContainedBinding(this.mboundView11);
    // Takes slot 1, the parent of the two separators; mboundView5 below takes slot 2.
    this.mboundView3 = (LinearLayout) bindings[1];
    this.mboundView3.setTag(null);
    this.mboundView6 = (SeparatorBindingBase) bindings[6];
    setContainedBinding(this.mboundView6);
    this.mboundView9 = (SeparatorBindingBase) bindings[9];
    setContainedBinding(this.mboundView9);
    this.mboundView5 = (LinearLayout) bindings[2];
    this.mboundView5.setTag(null);
    this.mboundView7 = (EditTextFormBinding) bindings[7];
    setContainedBinding(this.mboundView7);
    this.mboundView8 = (ButtonBoxBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.sendSwitch = (SwitchCompat) bindings[4];
    this.sendSwitch.setTag(null);
    this.mboundView10 = (ImageTextBinding) bindings[10];
    setContainedBinding(this.mboundView10);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Own flags are checked first; an included binding with pending work also counts, because
    // executeBindings here runs those bindings.
    if (mboundView6.hasPendingBindings()) {
      return true;
    }
    if (mboundView7.hasPendingBindings()) {
      return true;
    }
    if (mboundView8.hasPendingBindings()) {
      return true;
    }
    if (mboundView9.hasPendingBindings()) {
      return true;
    }
    if (mboundView10.hasPendingBindings()) {
      return true;
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 alone is in every mask in executeBindings, so every observable is re-read and the
        // one-time setup block runs.
        mDirtyFlags = 0x80L;
    }
    // The included bindings are invalidated too, so the executeBindingsOn calls redraw them fully.
    mboundView6.invalidateAll();
    mboundView7.invalidateAll();
    mboundView8.invalidateAll();
    mboundView9.invalidateAll();
    mboundView10.invalidateAll();
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 loading, 1 error, 2 code, 3 name, 4
    // progressField, 5 active.
    switch (localFieldId) {
      case 0 :
        return onFlag1Changed((ObservableField) object, fieldId);
      case 1 :
        return onFlag2Changed((ObservableField) object, fieldId);
      case 2 :
        return onFlag4Changed((ObservableField) object, fieldId);
      case 3 :
        return onFlag8Changed((ObservableField) object, fieldId);
      case 4 :
        return onFlag16Changed((ObservableBoolean) object, fieldId);
      case 5 :
        return onFlag20Changed((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Each onFlag method reacts only to field id 0, the id data binding uses for a change of the
   * whole observable. Returning true makes the caller request a rebind.
   */
  private boolean onFlag1Changed(ObservableField Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlag2Changed(ObservableField Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlag4Changed(ObservableField Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlag8Changed(ObservableField Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlag16Changed(ObservableBoolean Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlag20Changed(ObservableBoolean Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPerson(IntEditViewModel person) {
    // Bit 0x40 is in every read mask but not in 0x80, so a new person re-reads and re-registers
    // all six observables without redoing the one-time setup.
    this.person = person;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.viewmodel.IntEditViewModel person = this.person;
    // These defaults stand in for a null person or a null field; each is pushed to a view only
    // when its own mask matched.
    java.lang.String personLoadingGet = null;
    java.lang.String personErrorGet = null;
    java.lang.String personCodeGet = null;
    java.lang.String personNameGet = null;
    boolean personProgressFieldGet = false;
    boolean personActiveGet = false;

    // 0xff covers all eight bits; inside, each observable is read only when its own bit, 0x40 or
    // 0x80 is set.
    if ((dirtyFlags & 0xffL) != 0) {

        // Example: person.loading changes and onFlag1Changed sets 0x1. 0x1 & 0xc1 is nonzero, so
        // only loading is read here, and below only the 0xc1 branch sets the button box hint.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read person.loading
            ObservableField<java.lang.String> personLoading = null;
            if (person != null) {
                personLoading = person.getLoading();
            }
            // Registering even a null observable drops the callback on the previous person's
            // field, so a replaced model no longer marks this binding dirty.
            updateRegistration(0, personLoading);
            if (personLoading != null) {
                personLoadingGet = personLoading.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read person.error
            ObservableField<java.lang.String> personError = null;
            if (person != null) {
                personError = person.getError();
            }
            updateRegistration(1, personError);
            if (personError != null) {
                personErrorGet = personError.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // read person.code
            ObservableField<java.lang.String> personCode = null;
            if (person != null) {
                personCode = person.getCode();
            }
            updateRegistration(2, personCode);
            if (personCode != null) {
                personCodeGet = personCode.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // read person.name
            ObservableField<java.lang.String> personName = null;
            if (person != null) {
                personName = person.getName();
            }
            updateRegistration(3, personName);
            if (personName != null) {
                personNameGet = personName.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // read person.progressField
            ObservableBoolean personProgressField = null;
            if (person != null) {
                personProgressField = person.getProgressField();
            }
            updateRegistration(4, personProgressField);
            if (personProgressField != null) {
                personProgressFieldGet = personProgressField.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // read person.active
            ObservableBoolean personActive = null;
            if (person != null) {
                personActive = person.getActive();
            }
            updateRegistration(5, personActive);
            if (personActive != null) {
                personActiveGet = personActive.get();
            }
        }
    }

    if ((dirtyFlags & 0xd0L) != 0) {
        mboundView11.setFlag(personProgressFieldGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        mboundView7.setHint(personErrorGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        mboundView7.setMaxLength(80);
        // Removes emailListener (the one from the previous full pass, null on the first) and adds
        // typeListener, so repeated full passes do not stack listeners.
        setBindingInverseListener(mboundView7, emailListener, typeListener);
        mboundView7.setTitle(getRoot().getResources().getString(R.string.Email));
        mboundView8.setHeadline(getRoot().getResources().getString(R.string.Type));
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sendSwitch, null, sendSwitchListener);
        mboundView10.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131165342));
        mboundView10.setTitle(getRoot().getResources().getString(R.string.Person_SendChange));
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        mboundView7.setText(personNameGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        mboundView8.setHint(personLoadingGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        mboundView8.setCaption(personCodeGet);
    }
    // The adapter changes the switch only when its state differs, so a value that came from the
    // switch is not pushed back as a new change.
    if ((dirtyFlags & 0xe0L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sendSwitch, personActiveGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Recorded after the wiring so the next full pass removes exactly this listener before
      // adding it again.
      this.emailListener = typeListener;
    }
    // Included bindings run last so the values set on them above take effect in this same pass.
    executeBindingsOn(mboundView6);
    executeBindingsOn(mboundView7);
    executeBindingsOn(mboundView8);
    executeBindingsOn(mboundView9);
    executeBindingsOn(mboundView10);
    executeBindingsOn(mboundView11);
  }
}
