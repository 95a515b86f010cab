/*
 * Declares the abstract binding for a button box layout. Its final fields hold five views, and its
 * protected fields hold the title, icon flag, max length, hint and value that a subclass's setters
 * store and later push into those views. The subclass constructor supplies all five views and
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBox1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  protected String mTitle;

  protected Boolean mShowIcon;

  protected Integer mMaxLength;

  protected String mHint;

  protected String mValue;

  protected ButtonBox1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanImage, ImageView iconImage, View separatorView, TextView hintText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanImage = cleanImage;
    this.iconImage = iconImage;
    this.separatorView = separatorView;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  public abstract void setMaxLength(@Nullable Integer maxLength);

  public abstract void setHint(@Nullable String hint);
}
