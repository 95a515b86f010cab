/*
 * Binds a label-and-value row: setValue and setLabel store their strings and set bits 0x1 and 0x2,
 * and invalidateAll sets 0x4. executeBindings writes each string into its own text view, but only
 * when that string's bit or the full-invalidation bit is set, so changing one never touches the
 * other view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import sk.alsato.sksapa.R;

public class ViewData3Binding extends DataRowBinding {

    /**
     * No included layouts; only the divider at slot 3 is found by id, and slots 0 to 2 are tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_data3_separator, 3);
    }

    public ViewData3Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewData3Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because both variables are plain strings; slot 1 becomes valueView and
        // slot 2 labelView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 so the first pass writes both strings.
        invalidateAll();
    }

    /**
     * Bit 0x4 is in both masks 0x5 and 0x6, so a full invalidation rewrites both text views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false and leaves both strings unchanged; a non-String value throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 193 and 206 are the binding ids of the value and label variables
            if (193 == variableId) {
                setValue((java.lang.String) variable);
            }
            else if (206 == variableId) {
                setLabel((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only mask 0x5 tests, so only valueView is rewritten.
     */
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only mask 0x6 tests, so only labelView is rewritten.
     */
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so every change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps setter calls made during the update
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // value
        java.lang.String Value = this.value;
        // label
        java.lang.String Label = this.label;

        // For example, after setLabel alone dirtyFlags is 0x2: 0x2 & 0x5 is zero, so valueView is
        // skipped, while 0x2 & 0x6 is nonzero, so labelView is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, Value);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, Label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
