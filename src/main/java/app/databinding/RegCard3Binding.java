/*
 * Typed handle for the pager_reg_card3 layout that keeps five labels located at inflation and the
 * Job item a subclass binds through setItem. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Job;
import sk.alsato.sksapa.R;

public abstract class RegCard3Binding extends ViewDataBinding {
  public final TextView creditLabel;

  public final TextView cycleLabel;

  public final TextView dateLabel;

  public final TextView positionLabel;

  public final TextView typeLabel;

  protected Job mItem;

  /**
   * The subclass passes the views in this parameter order, so both sides must change together.
   */
  protected RegCard3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creditLabel, TextView cycleLabel, TextView dateLabel, TextView positionLabel,
      TextView typeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditLabel = creditLabel;
    this.cycleLabel = cycleLabel;
    this.dateLabel = dateLabel;
    this.positionLabel = positionLabel;
    this.typeLabel = typeLabel;
  }

  public abstract void setItem(Job item);

  /**
   * Uses a null binding component by calling the four-argument overload.
   */
  public static RegCard3Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RegCard3Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pager_reg_card3, root, attachToRoot, component);
  }
}
