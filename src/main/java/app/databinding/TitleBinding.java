/*
 * Binds a title row: the title string goes into the inner text view, and the enabled flag goes
 * onto the root layout through BindingAdapters.setEnabled. Each setter stores the inherited field,
 * marks a dirty bit (1 for title, 2 for enabled), notifies property observers and requests a
 * rebind, and invalidateAll sets bit 4 for a full rebind. No observables are registered, so
 * onFieldChange always returns false.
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

public class TitleBinding extends FlagFieldBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    public TitleBinding(DataBindingComponent bindingComponent, View rootView) {
        // There are two mapped slots: the root layout and the title text view.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0);
        this.dirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.title;
        Boolean enabled = this.enabled;
        // Each mask pairs a value bit with the full-rebind bit 4: 6 for the enabled state and 5
        // for the text. For example, setEnabled(false) gives dirty 2; 2 & 6 is 2 and 2 & 5 is 0,
        // so only the root is updated.
        long dirty2 = dirty & 5;
        if ((dirty & 6) != 0) {
            BindingAdapters.setEnabled(this.mboundView0, enabled);
        }
        if (dirty2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces pending bits, and 4 is in both masks, so both views are set.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
