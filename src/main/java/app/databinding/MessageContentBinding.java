/*
 * Binds a message layout that has no binding expressions. It only locates the root and the WebView
 * with id messageContent, and it keeps the standard dirty-flag bookkeeping. invalidateAll sets its
 * single bit, 0x1, and executeBindings just clears it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.alsato.sksapa.R;

public class MessageContentBinding extends MessageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 holds the WebView and slot 0 is the root, which is why mapBindings is given a count
    // of 2.
    sViewsWithIds.put(R.id.messageContent, 1);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MessageContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MessageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (WebView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is what makes hasPendingBindings report false after a rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
