/*
 * Declares the record edit form binding's public surface: four LinearLayout boxes, the included
 * waitingIndicator binding, and the RecordEditViewModel slot that a concrete subclass fills
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecordEditViewModel;

public abstract class FormBindingBase extends ViewDataBinding {
  public final LinearLayout firstBox;

  public final LinearLayout secondBox;

  public final LinearLayout thirdBox;

  public final LinearLayout fourthBox;

  public final ButtonBoxBinding waitingIndicator;

  protected RecordEditViewModel mViewModel;

  /**
   * The subclass passes in views it has already resolved from the layout, so each final field is
   * set exactly once here, before any binding pass runs.
   */
  protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstBox, LinearLayout secondBox, LinearLayout thirdBox, LinearLayout fourthBox,
      ButtonBoxBinding waitingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBox = firstBox;
    this.secondBox = secondBox;
    this.thirdBox = thirdBox;
    this.fourthBox = fourthBox;
    this.waitingIndicator = waitingIndicator;
  }

  public abstract void setViewModel(RecordEditViewModel viewModel);
}
