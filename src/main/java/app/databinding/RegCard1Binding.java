/*
 * Typed handle for the pager_reg_card1 layout. It keeps final references to twelve views located
 * at inflation and a Job item that a subclass binds. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates that layout and returns the binding created for
 * it. Callers then hand the item over through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Job;
import sk.alsato.sksapa.R;

public abstract class RegCard1Binding extends ViewDataBinding {
  public final ImageView barCodeImage;

  public final TextView positionLabel;

  public final RelativeLayout container;

  public final TextView memberStateLabel;

  public final TextView userAddressLabel;

  public final TextView userContactLabel;

  public final TextView userNameLabel;

  public final TextView publisherAddressLabel;

  public final TextView publisherContactLabel;

  public final TextView publisherNameLabel;

  public final ImageView buttonIcon;

  public final TextView buttonTitle;

  /**
   * Holds the last item passed to setItem. It is null until then, and the subclass reads it each
   * time it rebinds.
   */
  protected Job mItem;

  /**
   * Stores each view as the subclass hands it over after casting it out of its mapped binding
   * array. The parameter order is the contract with that caller, so reordering here needs the same
   * change there.
   */
  protected RegCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barCodeImage, TextView positionLabel, RelativeLayout container,
      TextView memberStateLabel, TextView userAddressLabel, TextView userContactLabel,
      TextView userNameLabel, TextView publisherAddressLabel, TextView publisherContactLabel,
      TextView publisherNameLabel, ImageView buttonIcon, TextView buttonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeImage = barCodeImage;
    this.positionLabel = positionLabel;
    this.container = container;
    this.memberStateLabel = memberStateLabel;
    this.userAddressLabel = userAddressLabel;
    this.userContactLabel = userContactLabel;
    this.userNameLabel = userNameLabel;
    this.publisherAddressLabel = publisherAddressLabel;
    this.publisherContactLabel = publisherContactLabel;
    this.publisherNameLabel = publisherNameLabel;
    this.buttonIcon = buttonIcon;
    this.buttonTitle = buttonTitle;
  }

  public abstract void setItem(Job item);

  /**
   * Behaves like the four-argument overload with a null binding component.
   */
  public static RegCard1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  public static RegCard1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pager_reg_card1, root, attachToRoot, component);
  }
}
