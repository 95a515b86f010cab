/*
 * Binds a field-box layout to headline, caption and showIcon, using dirty bits that
 * executeBindings takes and clears under the lock. Each view is updated only when its mask
 * matches. headline goes to the view named text, caption to the view named title, and showIcon to
 * the icon's visibility. Bit 0x8 is the full refresh set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FieldBox1Binding extends FieldBoxBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, because every view this binding holds is found through its binding tag rather than by
   * id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FieldBox1Binding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FieldBox1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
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
        // 0x8 is in all three masks below, so this one bit refreshes every view.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.headline;
    java.lang.String text = this.caption;
    java.lang.Boolean showIcon = this.showIcon;

    // Example: flags of 0x8 run all three branches, while 0x4 alone runs only this icon branch.
    if ((dirtyFlags & 0xcL) != 0) {
      app.events.ViewBindingAdapter.setVisible(this.icon, showIcon);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, text);
    }
  }
}
