/*
 * Abstract binding for a search form. It holds final references to four layouts, two switches, a
 * scroll container and one included button-box binding, plus the SearchCalendarViewModel that a
 * subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchCalendarViewModel;

public abstract class SearchFormBinding extends ViewDataBinding {
  public final LinearLayout dateFromLayout;

  public final LinearLayout dateToLayout;

  /**
   * This is an included layout's binding, not a view. The subclass registers it as contained so
   * that its rebinds run together with this binding's.
   */
  public final ButtonBox1Binding dateToButtonBox;

  public final LinearLayout typeLayout;

  public final LinearLayout periodLayout;

  public final SwitchCompat dateToSwitch;

  public final SwitchCompat dateFromSwitch;

  public final ScrollView scrollContainer;

  protected SearchCalendarViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass constructor, which casts each argument
   * out of its mapped binding array.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateFromLayout, LinearLayout dateToLayout, ButtonBox1Binding dateToButtonBox,
      LinearLayout typeLayout, LinearLayout periodLayout, SwitchCompat dateToSwitch,
      SwitchCompat dateFromSwitch, ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateFromLayout = dateFromLayout;
    this.dateToLayout = dateToLayout;
    this.dateToButtonBox = dateToButtonBox;
    this.typeLayout = typeLayout;
    this.periodLayout = periodLayout;
    this.dateToSwitch = dateToSwitch;
    this.dateFromSwitch = dateFromSwitch;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setViewModel(SearchCalendarViewModel viewModel);
}
