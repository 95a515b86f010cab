/*
 * Base for field-box bindings: holds the icon and the two text views found at construction, plus
 * the headline, caption and showIcon values a subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FieldBoxBinding extends ViewDataBinding {
  public final View icon;

  public final TextView text;

  public final TextView title;

  protected String headline;

  protected String caption;

  protected Boolean showIcon;

  protected FieldBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, View icon,
      TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
    this.title = title;
  }
}
