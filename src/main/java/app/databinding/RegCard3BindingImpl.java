/*
 * Binding that shows the item's note in the text view at slot 1 and leaves the five labels for the
 * caller to fill. setItem, notifications from the registered item and invalidateAll set bits in
 * dirtyFlags. executeBindings takes and clears those bits, then rewrites the note if bit 1, 2 or 4
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Job;
import sk.alsato.sksapa.R;

public class RegCard3BindingImpl extends RegCard3Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  /**
   * Assigns the five labelled views to slots 2 to 6. The root layout and the note view take slots
   * 0 and 1, for seven slots in all.
   */
  private static final SparseIntArray sViewsWithIds =
     new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lb_reg_position, 2);
    sViewsWithIds.put(R.id.lb_reg_date, 3);
    sViewsWithIds.put(R.id.lb_reg_type, 4);
    sViewsWithIds.put(R.id.lb_cycle, 5);
    sViewsWithIds.put(R.id.lb_credit, 6);
  }
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;

  public RegCard3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the parent constructor's order, for example slot 6 for creditLabel and slot 2 for
   * positionLabel. The root LinearLayout is kept in a private field instead of being passed up.
   */
  private RegCard3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs the first bind with the flags at 4, so the note view gets null until an item arrives.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Job item = mItem;
    java.lang.String itemNote = null;

    // Example: a notification with field id 134 sets bit 2, 2 & 7 is 2, and the note is read again
    // and applied. A null item leaves itemNote null, and null is passed to the text view.
    if ((dirtyFlags & 7) != 0) {
      if (item != null) {
        // read item.note
        itemNote = item.getNote();
      }
    }
    // batch finished
    if ((dirtyFlags & 7) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemNote);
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onItemChanged((Job) variable, fieldId);
    }
    return false;
  }
  /**
   * Only field ids 0 and 134 are tracked. Other ids return false without touching the flags.
   */
  private boolean onItemChanged(Job Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
        return true;
    }
    else if (fieldId == 134) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void setItem(Job Item) {
    // Registers first so the new item's changes are observed, then stores the item and requests a
    // rebind.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }
  // dirty flag
  private  long dirtyFlags = -1;
}
