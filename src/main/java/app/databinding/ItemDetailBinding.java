/*
 * Maps a three-view row (root, label text view, separator), then pushes labelText into the text
 * view and enabledFlag into the separator through BindingAdapters.setEnabled. Changes are kept as
 * bits in mDirtyFlags and applied in executeBindings, which the library runs after requestRebind.
 * No observables are registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.BindingAdapters;

public class ItemDetailBinding extends ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Binding slot 2 is the separator view, handed up to ItemBinding.
        super(bindingComponent, rootView, 0, (View) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.itemSeparator.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copy and clear the flags under the lock so that bits set during this pass are kept for
        // the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.labelText;
        Boolean enabled = this.enabledFlag;
        long dirty2 = dirty & 6;
        // Bit 1 or the full-rebind bit 4 refreshes the text, and bit 2 or bit 4 refreshes the
        // separator. After invalidateAll, dirty is 4, so both 4 & 5 and 4 & 6 are nonzero and both
        // views are set.
        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if (dirty2 != 0) {
            BindingAdapters.setEnabled(this.itemSeparator, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
