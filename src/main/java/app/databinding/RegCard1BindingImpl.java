/*
 * Concrete binding for the registration card that fills one text view, the one in binding slot 1,
 * with the item's note, and leaves every other view to the caller. Change tracking runs through a
 * long of dirty bits. setItem and item notifications OR bits in, and invalidateAll sets the
 * starting bit. executeBindings takes and clears the bits under the lock, then pushes the note
 * when any of the three low bits was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Job;
import sk.alsato.sksapa.R;

public class RegCard1BindingImpl extends RegCard1Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  /**
   * Maps layout view ids to binding slots 2 to 12. Slots 0 and 1 are not listed here, which is why
   * mapBindings is asked for 13 slots.
   */
  private static final SparseIntArray sViewsWithIds =
     new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lb_card_position, 2);
    sViewsWithIds.put(R.id.reg_card_publisher_name, 3);
    sViewsWithIds.put(R.id.reg_card_publisher_address, 4);
    sViewsWithIds.put(R.id.reg_card_publisher_contact, 5);
    sViewsWithIds.put(R.id.lb_user_name, 6);
    sViewsWithIds.put(R.id.lb_user_address, 7);
    sViewsWithIds.put(R.id.lb_user_contact, 8);
    sViewsWithIds.put(R.id.lb__member_state, 9);
    sViewsWithIds.put(R.id.img_bar_code, 10);
    sViewsWithIds.put(R.id.view_button_box1_title, 11);
    sViewsWithIds.put(R.id.view_button_box1_img, 12);
  }
  // views
  private final TextView mboundView1;

  public RegCard1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast picks the slot that matches the parent constructor's parameter order, for example
   * slot 10 for barCodeImage and slot 0, the root, for container. The 1 is the count of observed
   * local fields, used by the item in slot 0.
   */
  private RegCard1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[10]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[12]
        , (TextView) bindings[11]
        );
    this.container.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs the first bind with the flags at 4, so the note view is set even before setItem, to
    // null while no item is present.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives during binding sets a
    // fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Job item = mItem;
    java.lang.String itemNote = null;

    // Mask 7 covers three bits: 1 from setItem or a field-0 notification, 2 from a field-134
    // notification, and 4 from invalidateAll. After setItem the flags are 1, 1 & 7 is nonzero, and
    // the note is read.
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
      // Replaces the flags rather than adding to them. The value 4 alone still passes the mask of
      // 7 in executeBindings.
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
   * Notifications with field id 0 set bit 1 and those with 134 set bit 2. Any other id returns
   * false and marks nothing, so no rebind follows.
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
    // Registers the new item in local slot 0 before storing it, so its later changes reach
    // onFieldChange. The slot's previous registration is replaced.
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
