/*
 * Declares the views and bound values shared by button-box bindings. The five view references are
 * fixed at construction, and four protected values are written by subclasses in their setters and
 * read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBoxBinding extends ViewDataBinding {
  public final ImageView cleanImage;

  public final ImageView icon;

  public final View separator;

  public final TextView text;

  public final TextView title;

  protected String headline;

  protected Boolean showIcon;

  protected String caption;

  protected String hint;

  /**
   * The subclass locates the views and passes them in, so each final field is set exactly once.
   */
  protected ButtonBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanImage, ImageView icon, View separator, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanImage = cleanImage;
    this.icon = icon;
    this.separator = separator;
    this.text = text;
    this.title = title;
  }

  public abstract void setHeadline(String headline);

  public abstract void setCaption(String caption);

  public abstract void setHint(String hint);
}
