/*
 * Binds the record edit form's views to a RecordEditViewModel. The constructor unpacks every view
 * and included binding from fixed slots, then twelve observable fields of the view model are
 * watched, and each change sets one bit in dirtyFlags. executeBindings snapshots those bits,
 * re-reads only the fields whose bits are set, pushes the values into the included bindings, and
 * flushes every child binding. Four inverse callbacks carry text typed into fieldBox1 to fieldBox4
 * back into the name, title, date and code fields, which loops back through the same dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecordEditViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import sk.alsato.sksapa.R;

public class FormBindingImpl extends FormBindingBase  {
  /**
   * Maps each parent slot to the layouts included inside it and the slot each included binding
   * lands in; the size 18 matches the bindings array that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(18);
    // Slot 0, the container, includes one layout whose binding lands in slot 17 and becomes
    // waitingIndicator2.
    includes.setIncludes(0, new String[] {"waiting_indicator"}, new int[] {17}, new int[] {R.layout.waiting_indicator});
    // Slot 1, addressBox, holds both separators, at slots 7 and 15.
    includes.setIncludes(1, new String[] {"view_separator", "view_separator"}, new int[] {7, 15}, new int[] {R.layout.view_separator, R.layout.view_separator});
    // Slot 2, typeBox, includes four copies of one layout at slots 8 to 11, which become fieldBox1
    // to fieldBox4 in that order.
    includes.setIncludes(2, new String[] {"view_field_box1", "view_field_box1", "view_field_box1", "view_field_box1"}, new int[] {8, 9, 10, 11}, new int[] {R.layout.view_field_box1, R.layout.view_field_box1, R.layout.view_field_box1, R.layout.view_field_box1});
    // Slots 3, 4 and 5 each wrap one button box, landing at slots 12, 13 and 14; the constructor
    // keeps 12 and 13 as buttonBox1 and buttonBox2 and exposes 14 as waitingIndicator.
    includes.setIncludes(3, new String[] {"view_button_box2"}, new int[] {12}, new int[] {R.layout.view_button_box2});
    includes.setIncludes(4, new String[] {"view_button_box2"}, new int[] {13}, new int[] {R.layout.view_button_box2});
    includes.setIncludes(5, new String[] {"view_button_box2"}, new int[] {14}, new int[] {R.layout.view_button_box2});
    // Slot 6 wraps the action button, at slot 16.
    includes.setIncludes(6, new String[] {"view_button1"}, new int[] {16}, new int[] {R.layout.view_button1});
    // A null id table means mapBindings fills the slots only from the layout and the includes
    // above, with no view looked up by id.
    viewIds = null;
  }

  private final RelativeLayout container;

  /**
   * Driven only by viewModel.progress, through setFlag.
   */
  private final FlagBinding waitingIndicator2;

  private final LinearLayout addressBox;

  private final SeparatorBindingBase separatorTop;

  private final SeparatorBindingBase separatorBottom;

  private final LinearLayout typeBox;

  /**
   * fieldBox1 to fieldBox4 are two-way: executeBindings pushes text in and the inverse callbacks
   * below read it back out.
   */
  private final EditTextFormBinding fieldBox1;

  private final EditTextFormBinding fieldBox2;

  private final EditTextFormBinding fieldBox3;

  private final EditTextFormBinding fieldBox4;

  /**
   * buttonBox1 shows the nameError hint and type caption; buttonBox2 shows the quantityError hint
   * and status caption.
   */
  private final ButtonBoxBinding buttonBox1;

  private final ButtonBoxBinding buttonBox2;

  private final ImageTextBinding actionButton;

  /* flag mapping
      flag 0 (0x1L): waitingIndicator
      flag 1 (0x2L): viewModel.code
      flag 2 (0x4L): viewModel.dateError
      flag 3 (0x8L): viewModel.name
      flag 4 (0x10L): viewModel.note
      flag 5 (0x20L): viewModel.title
      flag 6 (0x40L): viewModel.nameError
      flag 7 (0x80L): viewModel.progress
      flag 8 (0x100L): viewModel.date
      flag 9 (0x200L): viewModel.type
      flag 10 (0x400L): viewModel.status
      flag 11 (0x800L): viewModel.street
      flag 12 (0x1000L): viewModel.quantityError
      flag 13 (0x2000L): viewModel
      flag 14 (0x4000L): constant bindings
    flag mapping end*/
  private long dirtyFlags = -1l;

  /**
   * mapBindings walks the inflated root and returns an 18-slot array of views and included
   * bindings, which the private constructor then unpacks by index.
   */
  public FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
  }

  private FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count 13 gives one registration id for each of 0 to 12 handled in
    // onFieldChange; thirdBox takes slot 6 and fourthBox slot 5.
    super(bindingComponent, root, 13, (LinearLayout) bindings[3], (LinearLayout) bindings[4],
        (LinearLayout) bindings[6], (LinearLayout) bindings[5], (ButtonBoxBinding) bindings[14]);
    firstBox.setTag(null);
    secondBox.setTag(null);
    this.thirdBox.setTag(null);
    this.fourthBox.setTag(null);
    // Marks each included binding as contained by this one; the children are still flushed
    // explicitly at the end of executeBindings.
    setContainedBinding(waitingIndicator);
    container = (RelativeLayout) bindings[0];
    container.setTag(null);
    this.waitingIndicator2 = (FlagBinding) bindings[17];
    setContainedBinding(waitingIndicator2);
    addressBox = (LinearLayout) bindings[1];
    addressBox.setTag(null);
    this.separatorTop = (SeparatorBindingBase) bindings[7];
    setContainedBinding(separatorTop);
    this.separatorBottom = (SeparatorBindingBase) bindings[15];
    setContainedBinding(separatorBottom);
    typeBox = (LinearLayout) bindings[2];
    typeBox.setTag(null);
    this.fieldBox1 = (EditTextFormBinding) bindings[8];
    setContainedBinding(fieldBox1);
    this.fieldBox2 = (EditTextFormBinding) bindings[9];
    setContainedBinding(fieldBox2);
    this.fieldBox3 = (EditTextFormBinding) bindings[10];
    setContainedBinding(fieldBox3);
    this.fieldBox4 = (EditTextFormBinding) bindings[11];
    setContainedBinding(fieldBox4);
    this.buttonBox1 = (ButtonBoxBinding) bindings[12];
    setContainedBinding(buttonBox1);
    this.buttonBox2 = (ButtonBoxBinding) bindings[13];
    setContainedBinding(buttonBox2);
    this.actionButton = (ImageTextBinding) bindings[16];
    setContainedBinding(actionButton);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // Overwrites the -1 start value with the constant-bindings bit alone; every read mask in
    // executeBindings includes that bit, so the first pass still reads all twelve fields and
    // applies the constant texts.
    invalidateAll();
  }

  /**
   * True if this binding has any dirty bit or any of its eleven included bindings has work; only
   * the flag check holds the lock, the child checks run outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
       if (dirtyFlags != 0) {
          return true;
       }
    }
    if (separatorTop.hasPendingBindings()) {
        return true;
    }
    if (fieldBox1.hasPendingBindings()) {
        return true;
    }
    if (fieldBox2.hasPendingBindings()) {
        return true;
    }
    if (fieldBox3.hasPendingBindings()) {
        return true;
    }
    if (fieldBox4.hasPendingBindings()) {
        return true;
    }
    if (buttonBox1.hasPendingBindings()) {
        return true;
    }
    if (buttonBox2.hasPendingBindings()) {
        return true;
    }
    if (waitingIndicator.hasPendingBindings()) {
        return true;
    }
    if (separatorBottom.hasPendingBindings()) {
        return true;
    }
    if (actionButton.hasPendingBindings()) {
        return true;
    }
    if (waitingIndicator2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Own flags drop to the constant bit alone, each of the eleven children is invalidated, and a
   * single rebind is then scheduled.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, discarding pending field bits; nothing is missed because 0x4000
      // sits in every read mask, so all fields are re-read anyway.
      dirtyFlags = 16384L;
    }
    separatorTop.invalidateAll();
    fieldBox1.invalidateAll();
    fieldBox2.invalidateAll();
    fieldBox3.invalidateAll();
    fieldBox4.invalidateAll();
    buttonBox1.invalidateAll();
    buttonBox2.invalidateAll();
    waitingIndicator.invalidateAll();
    separatorBottom.invalidateAll();
    actionButton.invalidateAll();
    waitingIndicator2.invalidateAll();
    requestRebind();
  }

  /**
   * Routes a change by its registration id, the one passed to updateRegistration in
   * executeBindings, so case 3 is viewModel.name and its handler sets bit 0x8; returning true has
   * the base class schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onWaitingIndicatorChanged((ButtonBoxBinding) observable, fieldId);
      case 1 :
        return onTypeChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 2 :
        return onAddressChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 3 :
        return onNumberChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 4 :
        return onZipChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 5 :
        return onButtonChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 6 :
        return onSendChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 7 :
        return onFlagChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 8 :
        return onCityChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 9 :
        return onButtonBoxChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 10 :
        return onCadastralChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 11 :
        return onStreetNumberChanged((androidx.databinding.ObservableField) observable, fieldId);
      case 12 :
        return onRegionChanged((androidx.databinding.ObservableField) observable, fieldId);
    }
      // Ids outside 0 to 12 mark nothing and request no rebind.
      return false;
  }

  /**
   * Registration 0 sets bit 0x1, which lies outside the 0x7ffe read mask, so on its own it
   * re-reads no field and only leads to the child flushes at the end of executeBindings.
   */
  private boolean onWaitingIndicatorChanged(ButtonBoxBinding OldWaitingIndicator, int fieldId) {
    switch (fieldId) {
      // Only field id 0 is acted on; any other id returns false and leaves dirtyFlags unchanged.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 1 is viewModel.code; its bit 0x2 re-reads code and refreshes fieldBox4's text.
   */
  private boolean onTypeChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 2 is viewModel.dateError; bit 0x4 refreshes waitingIndicator's hint.
   */
  private boolean onAddressChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 3 is viewModel.name; bit 0x8 refreshes fieldBox1's text.
   */
  private boolean onNumberChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 4 is viewModel.note; bit 0x10 refreshes waitingIndicator's caption.
   */
  private boolean onZipChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 5 is viewModel.title; bit 0x20 refreshes fieldBox2's text.
   */
  private boolean onButtonChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 6 is viewModel.nameError; bit 0x40 refreshes buttonBox1's hint.
   */
  private boolean onSendChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 7 is viewModel.progress; bit 0x80 refreshes waitingIndicator2's flag.
   */
  private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 8 is viewModel.date; bit 0x100 refreshes fieldBox3's text.
   */
  private boolean onCityChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 9 is viewModel.type; bit 0x200 refreshes buttonBox1's caption.
   */
  private boolean onButtonBoxChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 10 is viewModel.status; bit 0x400 refreshes buttonBox2's caption.
   */
  private boolean onCadastralChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 11 is viewModel.street; bit 0x800 refreshes fieldBox1's hint.
   */
  private boolean onStreetNumberChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration 12 is viewModel.quantityError; bit 0x1000 refreshes buttonBox2's hint.
   */
  private boolean onRegionChanged(androidx.databinding.ObservableField databindingObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x2000 appears in every per-field mask, so the next pass re-reads and re-registers all
   * twelve fields from the new model; with null, every registration is given a null field and
   * every target gets null text or false.
   */
  @Override
  public void setViewModel(RecordEditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2000L;
    }
    // Tells observers of this binding itself that its view model property changed, before the
    // rebind is requested.
    notifyPropertyChanged(208);
    super.requestRebind();
  }

  /**
   * Runs on each rebind in three phases: take and clear the dirty bits, read each field whose mask
   * hits them while re-registering its observable, then push the read values into the children and
   * flush every child.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under the lock means a change arriving mid-pass sets a fresh bit
    // for the next rebind instead of being wiped by this one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Each local defaults to null, or false for progress, so a null view model or null field
    // writes that default; each is applied only under the same mask that filled it.
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCode = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDateError = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelName = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNote = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNameError = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDate = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelType = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStreet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityError = null;
    // One local copy, so every read in this pass goes to the same model.
    RecordEditViewModel viewModel = mViewModel;

    // 0x7ffe covers bits 1 to 14, so any field bit, the view model bit or the constant bit enters
    // the read phase; bit 0 alone does not.
    if ((dirtyFlags & 0x7ffeL) != 0) {


        // Each mask is the field's own bit plus 0x6000, the view model and constant bits. Example:
        // only name changed, so the snapshot is 0x8; 0x8 & 0x6002 is 0 and this block is skipped,
        // while 0x8 & 0x6008 is nonzero and name alone is re-read.
        if ((dirtyFlags & 0x6002L) != 0) {
                    androidx.databinding.ObservableField viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCodeField();
                    }
            // Runs even when the field read is null, so registration 1 always follows the current
            // model's code field rather than an old one.
            updateRegistration(1, viewModelCode);


                    // A null field leaves the value null, and fieldBox4 then receives null text.
                    if (viewModelCode != null) {
                        // read viewModel.code.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCode = (java.lang.String) viewModelCode.get();
                    }
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                    androidx.databinding.ObservableField viewModelDateError = null;
                    if (viewModel != null) {
                        // read viewModel.dateError
                        viewModelDateError = viewModel.getDateErrorField();
                    }
            updateRegistration(2, viewModelDateError);


                    if (viewModelDateError != null) {
                        // read viewModel.dateError.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDateError = (java.lang.String) viewModelDateError.get();
                    }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                    androidx.databinding.ObservableField viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getNameField();
                    }
            updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelName = (java.lang.String) viewModelName.get();
                    }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                    androidx.databinding.ObservableField viewModelNote = null;
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNoteField();
                    }
            updateRegistration(4, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNote = (java.lang.String) viewModelNote.get();
                    }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                    androidx.databinding.ObservableField viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleField();
                    }
            updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = (java.lang.String) viewModelTitle.get();
                    }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                    androidx.databinding.ObservableField viewModelNameError = null;
                    if (viewModel != null) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel.getNameErrorField();
                    }
            updateRegistration(6, viewModelNameError);


                    if (viewModelNameError != null) {
                        // read viewModel.nameError.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNameError = (java.lang.String) viewModelNameError.get();
                    }
        }
        // progress is an ObservableBoolean, so a missing field yields false rather than null.
        if ((dirtyFlags & 0x6080L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgressField();
                    }
            updateRegistration(7, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.value
                        androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress = viewModelProgress.get();
                    }
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                    androidx.databinding.ObservableField viewModelDate = null;
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDateField();
                    }
            updateRegistration(8, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDate = (java.lang.String) viewModelDate.get();
                    }
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                    androidx.databinding.ObservableField viewModelType = null;
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getTypeField();
                    }
            updateRegistration(9, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelType = (java.lang.String) viewModelType.get();
                    }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                    androidx.databinding.ObservableField viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatusField();
                    }
            updateRegistration(10, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = (java.lang.String) viewModelStatus.get();
                    }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                    androidx.databinding.ObservableField viewModelStreet = null;
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreetField();
                    }
            updateRegistration(11, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStreet = (java.lang.String) viewModelStreet.get();
                    }
        }
        // 0x7000 is quantityError's bit 0x1000 plus the shared 0x6000.
        if ((dirtyFlags & 0x7000L) != 0) {
                    androidx.databinding.ObservableField viewModelQuantityError = null;
                    if (viewModel != null) {
                        // read viewModel.quantityError
                        viewModelQuantityError = viewModel.getQuantityErrorField();
                    }
            updateRegistration(12, viewModelQuantityError);


                    if (viewModelQuantityError != null) {
                        // read viewModel.quantityError.value
                        androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityError = (java.lang.String) viewModelQuantityError.get();
                    }
        }
    }
    // The apply phase repeats each read mask, so a view is written exactly when its value was read
    // in this pass.
    if ((dirtyFlags & 0x6004L) != 0) {
            this.waitingIndicator.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelDateError);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
            this.waitingIndicator.setCaption(androidxDatabindingViewDataBindingSafeUnboxViewModelNote);
    }
    // Runs only when bit 0x4000 is set, after invalidateAll: fixed titles and headlines, an
    // 80-character limit on each field box, the action button's icon and title, and installing the
    // inverse listeners.
    if ((dirtyFlags & 0x4000L) != 0) {
            this.waitingIndicator.setHeadline(getRoot().getResources().getString(R.string.Type));
            this.fieldBox1.setMaxLength(80);
            // Replaces the listener last installed on fieldBox1, held in firstListener and null on
            // the first pass, with firstCallback.
            ViewDataBinding.setBindingInverseListener(this.fieldBox1, firstListener, firstCallback);
            this.fieldBox1.setTitle(getRoot().getResources().getString(R.string.Address_Street));
            this.fieldBox2.setMaxLength(80);
            ViewDataBinding.setBindingInverseListener(this.fieldBox2, secondListener, secondCallback);
            this.fieldBox2.setTitle(getRoot().getResources().getString(R.string.Address_CadastralNumber));
            this.fieldBox3.setMaxLength(80);
            ViewDataBinding.setBindingInverseListener(this.fieldBox3, thirdListener, thirdCallback);
            this.fieldBox3.setTitle(getRoot().getResources().getString(R.string.Address_StreetNumber));
            this.fieldBox4.setMaxLength(80);
            ViewDataBinding.setBindingInverseListener(this.fieldBox4, fourthListener, fourthCallback);
            this.fieldBox4.setTitle(getRoot().getResources().getString(R.string.Address_Zip));
            this.buttonBox1.setHeadline(getRoot().getResources().getString(R.string.City));
            this.buttonBox2.setHeadline(getRoot().getResources().getString(R.string.Country));
            // The icon is loaded by numeric resource id through AppCompatResources, using the root
            // view's context.
            this.actionButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131165342));
            this.actionButton.setTitle(getRoot().getResources().getString(R.string.Person_SendChange));
    }
    if ((dirtyFlags & 0x6080L) != 0) {
            this.waitingIndicator2.setFlag(androidxDatabindingViewDataBindingSafeUnboxVmTrueProgress);
    }
    // fieldBox1 takes its hint from viewModel.street and its text from viewModel.name, two
    // separate registrations and bits.
    if ((dirtyFlags & 0x6800L) != 0) {
            this.fieldBox1.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelStreet);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
            this.fieldBox1.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelName);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
            this.fieldBox2.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTitle);
    }
    // fieldBox3's text comes from viewModel.date; edits flow back through thirdCallback.
    if ((dirtyFlags & 0x6100L) != 0) {
        this.fieldBox3.setText(
            androidxDatabindingViewDataBindingSafeUnboxViewModelDate);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
            this.fieldBox4.setText(
            androidxDatabindingViewDataBindingSafeUnboxViewModelCode);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
            this.buttonBox1.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelNameError);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
            this.buttonBox1.setCaption(androidxDatabindingViewDataBindingSafeUnboxViewModelType);
    }
    // buttonBox2 takes its hint from quantityError and its caption from status.
    if ((dirtyFlags & 0x7000L) != 0) {
            this.buttonBox2.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityError);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
            this.buttonBox2.setCaption(androidxDatabindingViewDataBindingSafeUnboxViewModelStatus);
    }
    // Recorded after installing, so the next constant pass hands these over as the previous
    // listeners when it installs again.
    if ((dirtyFlags & 0x4000L) != 0) {
            this.firstListener = firstCallback;
            this.secondListener = secondCallback;
            this.thirdListener = thirdCallback;
            this.fourthListener = fourthCallback;
    }
    // Each child is flushed after this binding has pushed its values, so the children render what
    // was just set; these calls run on every pass regardless of the bits.
    ViewDataBinding.executeBindingsOn(separatorTop);
    ViewDataBinding.executeBindingsOn(fieldBox1);
    ViewDataBinding.executeBindingsOn(fieldBox2);
    ViewDataBinding.executeBindingsOn(fieldBox3);
    ViewDataBinding.executeBindingsOn(fieldBox4);
    ViewDataBinding.executeBindingsOn(buttonBox1);
    ViewDataBinding.executeBindingsOn(buttonBox2);
    ViewDataBinding.executeBindingsOn(waitingIndicator);
    ViewDataBinding.executeBindingsOn(separatorBottom);
    ViewDataBinding.executeBindingsOn(actionButton);
    ViewDataBinding.executeBindingsOn(waitingIndicator2);
  }
  // inverse listeners last registered on the field boxes
  private androidx.databinding.InverseBindingListener firstListener;
  private androidx.databinding.InverseBindingListener secondListener;
  private androidx.databinding.InverseBindingListener thirdListener;
  private androidx.databinding.InverseBindingListener fourthListener;
  // write the edited field box text back into the view model
  private ViewDataBinding.PropertyChangedInverseListener firstCallback = new ViewDataBinding.PropertyChangedInverseListener(190) {
    @Override
    public void onChange() {
        // read fieldBox1.text
        java.lang.String fieldBox1Text = fieldBox1.getText();
        // Read at call time, so edits go to whichever model is current, not the one present when
        // the listener was installed.
        RecordEditViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // trigger viewModel.name.value
            androidx.databinding.ObservableField viewModelName = viewModel.getNameField();
            if (viewModelName != null) {
                // Setting the field notifies registration 3 and schedules a rebind that updates
                // fieldBox1's text. ObservableField skips notification when given the same object.
                viewModelName.set(fieldBox1Text);
            }
        }
    }
  };
  /**
   * Same pattern: fieldBox2's text goes into viewModel.title, which feeds fieldBox2's text.
   */
  private ViewDataBinding.PropertyChangedInverseListener secondCallback = new ViewDataBinding.PropertyChangedInverseListener(190) {
    @Override
    public void onChange() {
        // read fieldBox2.text
        java.lang.String fieldBox2Text = fieldBox2.getText();
        RecordEditViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // trigger viewModel.title.value
            androidx.databinding.ObservableField viewModelTitle = viewModel.getTitleField();
            if (viewModelTitle != null) {
                // The write goes through registration 5, so bit 0x20 is set and fieldBox2 is then
                // given the value just read from it.
                viewModelTitle.set(fieldBox2Text);
            }
        }
    }
  };
  /**
   * Same pattern: fieldBox3's text goes into viewModel.date, which feeds fieldBox3's text.
   */
  private ViewDataBinding.PropertyChangedInverseListener thirdCallback = new ViewDataBinding.PropertyChangedInverseListener(190) {
    @Override
    public void onChange() {
        // read fieldBox3.text
        java.lang.String fieldBox3Text = fieldBox3.getText();
        RecordEditViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // trigger viewModel.date.value
            androidx.databinding.ObservableField viewModelDate = viewModel.getDateField();
            if (viewModelDate != null) {
                // As in firstCallback, a null model or null date field drops the edit.
                viewModelDate.set(fieldBox3Text);
            }
        }
    }
  };
  /**
   * Same pattern: fieldBox4's text goes into viewModel.code, which feeds fieldBox4's text.
   */
  private ViewDataBinding.PropertyChangedInverseListener fourthCallback = new ViewDataBinding.PropertyChangedInverseListener(190) {
    @Override
    public void onChange() {
        // read fieldBox4.text
        java.lang.String fieldBox4Text = fieldBox4.getText();
        RecordEditViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // trigger viewModel.code.value
            androidx.databinding.ObservableField viewModelCode = viewModel.getCodeField();
            if (viewModelCode != null) {
                // viewModel.code is registration 1, so this write reaches onTypeChanged and sets
                // bit 0x2.
                viewModelCode.set(fieldBox4Text);
            }
        }
    }
  };
}
