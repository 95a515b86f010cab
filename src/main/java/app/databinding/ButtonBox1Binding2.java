/*
 * Binds a button-box layout to four values: headline, caption, hint and showIcon. Each setter
 * stores its value in the base-class field, ORs in a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes only the changed
 * values to the views. Bit 0x1 is headline, 0x4 caption and 0x8 hint, while 0x10 marks a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.alsato.sksapa.R;

public class ButtonBox1Binding2 extends ButtonBoxBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two views that have ids but no binding expression to their slots 4 and 5 of the
   * bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_button_box1_clean_img, 4);
    sViewsWithIds.put(R.id.view_button_box1_separator, 5);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public ButtonBox1Binding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ButtonBox1Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from mapBindings in the order the base constructor expects: 4 clean image, 3
    // icon, 5 separator, 2 text, 1 title.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (View) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);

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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment rather than an OR, because 0x10 alone is part of every mask in
        // executeBindings and so refreshes all four views.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setHint(String hint) {
    this.hint = hint;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setCaption(String caption) {
    this.caption = caption;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public void setHeadline(String headline) {
    this.headline = headline;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock means a setter called during this pass marks
      // new work instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String headline = this.headline;
    java.lang.Boolean showIcon = this.showIcon;
    java.lang.String caption = this.caption;
    java.lang.String hint = this.hint;

    // Example: after only setHint the flags are 0x8, so of these four masks only 0x18 matches and
    // only the title's content description changes.
    if ((dirtyFlags & 0x12L) != 0) {
      app.events.ViewBindingAdapter.setShown(this.icon, showIcon);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, caption);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headline);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      app.events.ViewBindingAdapter.setContentDescription(this.title, hint);
    }
  }
}
