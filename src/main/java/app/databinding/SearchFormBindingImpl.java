/*
 * Binds a SearchCalendarViewModel to the search form. Four ObservableBoolean fields drive the two
 * switches' checked, clickable and focusable state, and three ObservableField strings become hints
 * on the included button boxes. Each observed field owns a registration slot and the dirty bit 1
 * << slot; 0x100 marks a new view model and 0x200 a full invalidation. onFieldChange sets the
 * matching bit, and executeBindings later reads only the fields whose bits are set, pushes their
 * values and then runs the included bindings. Two inverse listeners write switch toggles back into
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import sk.alsato.sksapa.R;
import app.viewmodel.SearchCalendarViewModel;

public class SearchFormBindingImpl extends SearchFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Tells mapBindings which slots hold included layouts, as setIncludes(parent slot, layout
    // names, binding slots, layout ids). For example, parent slot 2 carries two separators bound
    // into slots 10 and 11, and slot 8 carries a view_button1 bound into slot 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"view_separator"}, new int[] {16}, new int[] {R.layout.view_separator});
    sIncludes.setIncludes(1, new String[] {"view_separator"}, new int[] {14}, new int[] {R.layout.view_separator});
    sIncludes.setIncludes(2, new String[] {"view_separator", "view_separator"}, new int[] {10, 11}, new int[] {R.layout.view_separator, R.layout.view_separator});
    sIncludes.setIncludes(3, new String[] {"view_button_box1"}, new int[] {9}, new int[] {R.layout.view_button_box1});
    sIncludes.setIncludes(6, new String[] {"view_button_box1"}, new int[] {12}, new int[] {R.layout.view_button_box1});
    sIncludes.setIncludes(7, new String[] {"view_button_box1"}, new int[] {13}, new int[] {R.layout.view_button_box1});
    sIncludes.setIncludes(8, new String[] {"view_button1"}, new int[] {15}, new int[] {R.layout.view_button1});
    sViewsWithIds = new SparseIntArray();
    // The scroll container is found by its id and takes slot 17, the last of the 18 slots.
    sViewsWithIds.put(R.id.home_person_panel, 17);
  }
  // views
  private final RelativeLayout mboundView0;
  private final SeparatorBindingBase mboundView10;
  private final SeparatorBindingBase mboundView11;
  private final SeparatorBindingBase mboundView14;
  private final SeparatorBindingBase mboundView16;
  private final ButtonBox1Binding mboundView9;
  private final ButtonBox1Binding mboundView12;
  private final ImageTextBinding mboundView15;
  private final LinearLayout mcontainedBinding1;
  private final LinearLayout mcontainedBinding2;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener dateToSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when dateToSwitch is toggled and copies the checked state into secondaryFlagField. That
    // field's change notification comes back through slot 2 as bit 0x4, so the next rebind sets
    // the switch to the state it already shows. With no view model, or a null field, the toggle is
    // not stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.secondaryFlagField.get()
      //         is viewModel.secondaryFlagField.set((boolean) callbackArg_0)
      boolean callbackArg_0 = dateToSwitch.isChecked();
      // localize variables for thread safety
      // viewModel.secondaryFlagField
      androidx.databinding.ObservableBoolean viewModelSecondaryFlagField = null;
      // viewModel
      SearchCalendarViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelSecondaryFlagField = viewModel.getSecondaryFlagField();
        // viewModel.secondaryFlagField != null
        boolean viewModelSecondaryFlagFieldJavaLangObjectNull = false;
        viewModelSecondaryFlagFieldJavaLangObjectNull = (viewModelSecondaryFlagField) != (null);
        if (viewModelSecondaryFlagFieldJavaLangObjectNull) {




          viewModelSecondaryFlagField.set((callbackArg_0));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener dateFromSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Mirrors the listener above for dateFromSwitch. It writes into primaryFlagField, whose
    // notification returns through slot 0 as bit 0x1.
    @Override
    public void onChange() {
      // Inverse of viewModel.primaryFlagField.get()
      //         is viewModel.primaryFlagField.set((boolean) callbackArg_0)
      boolean callbackArg_0 = dateFromSwitch.isChecked();
      // localize variables for thread safety
      // viewModel.primaryFlagField
      androidx.databinding.ObservableBoolean viewModelPrimaryFlagField = null;
      // viewModel
      SearchCalendarViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPrimaryFlagField = viewModel.getPrimaryFlagField();
        // viewModel.primaryFlagField != null
        boolean viewModelPrimaryFlagFieldJavaLangObjectNull = false;
        viewModelPrimaryFlagFieldJavaLangObjectNull = (viewModelPrimaryFlagField) != (null);
        if (viewModelPrimaryFlagFieldJavaLangObjectNull) {




          viewModelPrimaryFlagField.set((callbackArg_0));
        }
      }
    }
  };

  /**
   * mapBindings fills the 18 slots described by sIncludes and sViewsWithIds before the private
   * constructor hands them out to fields.
   */
  public SearchFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Assigns each entry of the mapped array to its field, casting plain views and included bindings
   * alike.
   */
  private SearchFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight local fields, slots 0 to 7. These match the updateRegistration slots in executeBindings() and the
    // cases in onFieldChange.
    super(bindingComponent, root, 8
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (ButtonBox1Binding) bindings[13]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[3]
        , (SwitchCompat) bindings[5]
        , (SwitchCompat) bindings[4]
        , (ScrollView) bindings[17]
        );
    // Clears the tags the layout used to mark bound views, now that mapBindings has found them.
    this.dateFromLayout.setTag(null);
    this.dateToLayout.setTag(null);
    // Marks the included box as contained so its rebind requests are routed through this binding.
    // The same is done for every included binding below.
    setContainedBinding(this.dateToButtonBox);
    this.typeLayout.setTag(null);
    this.periodLayout.setTag(null);
    this.dateToSwitch.setTag(null);
    this.dateFromSwitch.setTag(null);
    // The root RelativeLayout in slot 0 is kept in a private field and not exposed.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView16 = (SeparatorBindingBase) bindings[16];
    setContainedBinding(mboundView16);
    this.mcontainedBinding1 = (LinearLayout) bindings[1];
    this.mcontainedBinding1.setTag(null);
    this.mboundView14 = (SeparatorBindingBase) bindings[14];
    setContainedBinding(mboundView14);
    this.mcontainedBinding2 = (LinearLayout) bindings[2];
    this.mcontainedBinding2.setTag(null);
    this.mboundView10 = (SeparatorBindingBase) bindings[10];
    setContainedBinding(mboundView10);
    this.mboundView11 = (SeparatorBindingBase) bindings[11];
    setContainedBinding(mboundView11);
    this.mboundView9 = (ButtonBox1Binding) bindings[9];
    setContainedBinding(mboundView9);
    this.mboundView12 = (ButtonBox1Binding) bindings[12];
    setContainedBinding(mboundView12);
    this.mboundView15 = (ImageTextBinding) bindings[15];
    setContainedBinding(mboundView15);
    // Stores this binding on the root view.
    setRootTag(root);
    // Must come after every included binding is assigned, because invalidateAll calls
    // invalidateAll on each of them and would hit a null field otherwise. It sets the flags to
    // 0x200 for the first full pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a change that lands mid-pass sets a new
    // bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every observable starts as null and every value as false or null. A null view model
    // therefore unchecks both switches, makes them unclickable and unfocusable, and sets null
    // hints.
    SearchCalendarViewModel viewModel = mViewModel;
    java.lang.String viewModelTypeNameFieldG = null;
    java.lang.String viewModelToDateTextFieldG = null;
    java.lang.String viewModelFromDateTextFieldG = null;
    androidx.databinding.ObservableField viewModelTypeNameField = null;
    androidx.databinding.ObservableField viewModelToDateTextField = null;
    boolean secondaryFlagFieldG = false;
    androidx.databinding.ObservableField viewModelFromDateTextField = null;
    boolean primaryFlagFieldG = false;
    boolean thirdFlagFieldG = false;
    boolean fourthFlagFieldG = false;
    androidx.databinding.ObservableBoolean secondaryFlagField = null;
    androidx.databinding.ObservableBoolean thirdFlagField = null;
    androidx.databinding.ObservableBoolean primaryFlagField = null;
    androidx.databinding.ObservableBoolean fourthFlagField = null;

    // 0x3f7 is the union of the read-block masks below, so the field reads are skipped when none
    // of those blocks can run.
    if ((dirtyFlags & 0x3f7L) != 0) {


        // Each read block runs on its own field's bit, on 0x100 after setViewModel, or on 0x200
        // after invalidateAll; here 0x301 is 0x200 + 0x100 + 0x1. Example: primaryFlagField
        // changes and onFieldChange sets 0x1. Because 0x1 & 0x301 is nonzero, only this block and
        // the setChecked on dateFromSwitch below run.
        if ((dirtyFlags & 0x301L) != 0) {
              // read viewModel != null ?  viewModel.primaryFlagField : null
              primaryFlagField = ((viewModel) != (null)) ?  viewModel.getPrimaryFlagField() : (androidx.databinding.ObservableBoolean) null;
              // Re-registers slot 0 on the field just read, so a field from a new view model is
              // observed in place of the old one. Passing null drops the slot's registration.
              updateRegistration(0, primaryFlagField);
              if (primaryFlagField != null) {
                  // read viewModel.primaryFlagField.get()
                  primaryFlagFieldG = primaryFlagField.get();
              }
        }
        // Slot 1 and bit 0x2: thirdFlagField decides whether dateFromSwitch, not dateToSwitch, can
        // be clicked and focused.
        if ((dirtyFlags & 0x302L) != 0) {
              // read viewModel != null ?  viewModel.thirdFlagField : null
              thirdFlagField = ((viewModel) != (null)) ?  viewModel.getThirdFlagField() : (androidx.databinding.ObservableBoolean) null;
              updateRegistration(1, thirdFlagField);
              if (thirdFlagField != null) {
                  // read viewModel.thirdFlagField.get()
                  thirdFlagFieldG = thirdFlagField.get();
              }
        }
        // Slot 2 and bit 0x4: secondaryFlagField gives the checked state of dateToSwitch, and the
        // inverse listener writes back into the same field.
        if ((dirtyFlags & 0x304L) != 0) {
              // read viewModel != null ?  viewModel.secondaryFlagField : null
              secondaryFlagField = ((viewModel) != (null)) ?  viewModel.getSecondaryFlagField() : (androidx.databinding.ObservableBoolean) null;
              updateRegistration(2, secondaryFlagField);
              if (secondaryFlagField != null) {
                  // read viewModel.secondaryFlagField.get()
                  secondaryFlagFieldG = secondaryFlagField.get();
              }
        }
        // Slot 4 and bit 0x10: the type name becomes the hint of the included box in slot 9.
        if ((dirtyFlags & 0x310L) != 0) {
              // read viewModel != null ?  viewModel.typeNameField : null
              viewModelTypeNameField = ((viewModel) != (null)) ?  viewModel.getTypeNameField() : (androidx.databinding.ObservableField) null;
              updateRegistration(4, viewModelTypeNameField);
              if (viewModelTypeNameField != null) {
                  // read viewModel.typeNameField.get()
                  viewModelTypeNameFieldG = (java.lang.String) viewModelTypeNameField.get();
              }
        }
        // Slot 5 and bit 0x20: the to-date text becomes the hint of dateToButtonBox.
        if ((dirtyFlags & 0x320L) != 0) {
              // read viewModel != null ?  viewModel.toDateTextField : null
              viewModelToDateTextField = ((viewModel) != (null)) ?  viewModel.getToDateTextField() : (androidx.databinding.ObservableField) null;
              updateRegistration(5, viewModelToDateTextField);
              if (viewModelToDateTextField != null) {
                  // read viewModel.toDateTextField.get()
                  viewModelToDateTextFieldG = (java.lang.String) viewModelToDateTextField.get();
              }
        }
        // Slot 6 and bit 0x40: fourthFlagField decides whether dateToSwitch can be clicked and
        // focused.
        if ((dirtyFlags & 0x340L) != 0) {
              // read viewModel != null ?  viewModel.fourthFlagField : null
              fourthFlagField = ((viewModel) != (null)) ?  viewModel.getFourthFlagField() : (androidx.databinding.ObservableBoolean) null;
              updateRegistration(6, fourthFlagField);
              if (fourthFlagField != null) {
                  // read viewModel.fourthFlagField.get()
                  fourthFlagFieldG = fourthFlagField.get();
              }
        }
        // Slot 7 and bit 0x80: the from-date text becomes the hint of the included box in slot 12.
        if ((dirtyFlags & 0x380L) != 0) {
              // read viewModel != null ?  viewModel.fromDateTextField : null
              viewModelFromDateTextField = ((viewModel) != (null)) ?  viewModel.getFromDateTextField() : (androidx.databinding.ObservableField) null;
              updateRegistration(7, viewModelFromDateTextField);
              if (viewModelFromDateTextField != null) {
                  // read viewModel.fromDateTextField.get()
                  viewModelFromDateTextFieldG = (java.lang.String) viewModelFromDateTextField.get();
              }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x320L) != 0) {

          this.dateToButtonBox.setHint(viewModelToDateTextFieldG);
    }
    // Runs only on 0x200, so titles, the icon and both inverse listeners are set on the first pass
    // and after invalidateAll, not on field changes. setViewModel alone does not set them again.
    if ((dirtyFlags & 0x200L) != 0) {

          this.dateToButtonBox.setTitle(this.getRoot().getResources().getString(R.string.SelectDate_DateTo));
          // Installs the inverse listener with no plain change listener, so a user toggle goes
          // straight to it.
          CompoundButtonBindingAdapter.setListeners(this.dateToSwitch, null, dateToSwitchandroidCheckedAttrChanged);
          CompoundButtonBindingAdapter.setListeners(this.dateFromSwitch, null, dateFromSwitchandroidCheckedAttrChanged);
          this.mboundView9.setTitle(this.getRoot().getResources().getString(R.string.Calendar_Type));
          this.mboundView12.setTitle(this.getRoot().getResources().getString(R.string.SelectDate_DateFrom));
          this.mboundView15.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131165342));
          this.mboundView15.setTitle(this.getRoot().getResources().getString(R.string.Search));
    }
    if ((dirtyFlags & 0x304L) != 0) {

          CompoundButtonBindingAdapter.setChecked(this.dateToSwitch, secondaryFlagFieldG);
    }
    if ((dirtyFlags & 0x340L) != 0) {

          this.dateToSwitch.setClickable(fourthFlagFieldG);
          this.dateToSwitch.setFocusable(fourthFlagFieldG);
    }
    if ((dirtyFlags & 0x302L) != 0) {

          this.dateFromSwitch.setClickable(thirdFlagFieldG);
          this.dateFromSwitch.setFocusable(thirdFlagFieldG);
    }
    if ((dirtyFlags & 0x301L) != 0) {

          CompoundButtonBindingAdapter.setChecked(this.dateFromSwitch, primaryFlagFieldG);
    }
    if ((dirtyFlags & 0x310L) != 0) {

          this.mboundView9.setHint(viewModelTypeNameFieldG);
    }
    if ((dirtyFlags & 0x380L) != 0) {

          this.mboundView12.setHint(viewModelFromDateTextFieldG);
    }
    // Runs each included binding after this pass has set its titles and hints, so each one applies
    // the values just assigned.
    ViewDataBinding.executeBindingsOn(this.mboundView9);
    ViewDataBinding.executeBindingsOn(this.mboundView10);
    ViewDataBinding.executeBindingsOn(this.mboundView11);
    ViewDataBinding.executeBindingsOn(this.mboundView12);
    ViewDataBinding.executeBindingsOn(this.dateToButtonBox);
    ViewDataBinding.executeBindingsOn(this.mboundView14);
    ViewDataBinding.executeBindingsOn(this.mboundView15);
    ViewDataBinding.executeBindingsOn(this.mboundView16);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work for this binding and for every included one, so callers see the form as
    // a whole.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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
    if (mboundView12.hasPendingBindings()) {
      return true;
    }
    if (dateToButtonBox.hasPendingBindings()) {
      return true;
    }
    if (mboundView14.hasPendingBindings()) {
      return true;
    }
    if (mboundView15.hasPendingBindings()) {
      return true;
    }
    if (mboundView16.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x200 alone matches every mask in executeBindings and no
      // earlier field bits are needed.
      mDirtyFlags = 0x200L;
    }
    // Each included binding is invalidated too, so the rebind that follows refreshes them as well.
    mboundView9.invalidateAll();
    mboundView10.invalidateAll();
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    dateToButtonBox.invalidateAll();
    mboundView14.invalidateAll();
    mboundView15.invalidateAll();
    mboundView16.invalidateAll();
    requestRebind();
  }

  /**
   * The slot numbers here must match the updateRegistration slots used in executeBindings(). A mismatch would
   * route a change to the wrong handler and dirty bit.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // variable is the object registered in that slot, cast back to the type its handler expects.
    switch (localFieldId) {
        case 0 :
            return onPrimaryFlagFieldG((androidx.databinding.ObservableBoolean) variable, fieldId);
        case 1 :
            return onThirdFlagFieldG((androidx.databinding.ObservableBoolean) variable, fieldId);
        case 2 :
            return onSecondaryFlagFieldG((androidx.databinding.ObservableBoolean) variable, fieldId);
        case 3 :
            return onMboundView9((ButtonBox1Binding) variable, fieldId);
        case 4 :
            return onTypeNameFieldG((androidx.databinding.ObservableField) variable, fieldId);
        case 5 :
            return onToDateTextFieldG((androidx.databinding.ObservableField) variable, fieldId);
        case 6 :
            return onFourthFlagFieldG((androidx.databinding.ObservableBoolean) variable, fieldId);
        case 7 :
            return onFromDateTextFieldG((androidx.databinding.ObservableField) variable, fieldId);
    }
    return false;
  }
  /**
   * Each handler marks its bit only for field id 0 and otherwise returns false. The bit is always
   * 1 << slot; for example, slot 2 here sets 0x4, which is the bit executeBindings tests for this
   * field.
   */
  private boolean onSecondaryFlagFieldG(androidx.databinding.ObservableBoolean SecondaryFlagField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }
  private boolean onThirdFlagFieldG(androidx.databinding.ObservableBoolean ThirdFlagField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  private boolean onPrimaryFlagFieldG(androidx.databinding.ObservableBoolean PrimaryFlagField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  private boolean onMboundView9(ButtonBox1Binding loviewModelFromDateTextField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
        return true;
    }
    return false;
  }
  private boolean onTypeNameFieldG(androidx.databinding.ObservableField TypeNameField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
        return true;
    }
    return false;
  }
  private boolean onToDateTextFieldG(androidx.databinding.ObservableField ToDateTextField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
        return true;
    }
    return false;
  }
  private boolean onFourthFlagFieldG(androidx.databinding.ObservableBoolean FourthFlagField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
        return true;
    }
    return false;
  }
  private boolean onFromDateTextFieldG(androidx.databinding.ObservableField FromDateTextField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
        return true;
    }
    return false;
  }

  /**
   * The model itself is not registered; only the fields read in executeBindings() are observed. Bit 0x100 makes
   * every read block run again against the new model.
   */
  @Override
  public void setViewModel(SearchCalendarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // Notifies this binding's listeners with the property id given, then requests the rebind that
    // reads every field from the new model.
    notifyPropertyChanged(208);
    super.requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = -1;
}
