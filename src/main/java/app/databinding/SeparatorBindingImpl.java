/*
 * Binding for a layout with one root view and no variables. It asks mapBindings for a single slot,
 * observes no field, and its executeBindings only clears the flags, so a binding pass changes
 * nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SeparatorBindingImpl extends SeparatorBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  private static final SparseIntArray sViewsWithIds =
     null;

  // views
  private final View mboundView0;

  public SeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  /**
   * Passes zero as the count of observed local fields.
   */
  private SeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * There is nothing to apply. Clearing the flags is what makes hasPendingBindings return false
   * afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Resets the flags to 1 so hasPendingBindings() reports pending work until executeBindings() clears them.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = -1;
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false; 
  }

}
