/*
 * Binds a row whose header text view shows the title variable; the root container, the header and
 * a value text view are passed to the base, together with a separator view found by id. setTitle
 * sets bit 0x1 and invalidateAll sets 0x2, and executeBindings writes the title into headerText
 * whenever either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import sk.alsato.sksapa.R;

public class ViewData2Binding extends TextFieldBinding {

    /**
     * No included layouts, so this is null; mapBindings uses four slots, with slots 2 and 3 found
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_data2_value, 2);
        sViewsWithIds.put(R.id.view_data2_separator, 3);
    }

    public ViewData2Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewData2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because the title is a plain string, not an observable.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the container and the header.
        this.container.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which writes
        // the current title.
        invalidateAll();
    }

    /**
     * Bit 0x2 lies inside mask 0x3, so a full invalidation rewrites the header.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Other ids return false and change nothing; a non-String value for the matching id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 193 is the binding id of the title variable
            if (193 == variableId) {
                setTitle((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title and sets bit 0x1; the header is updated on the next pass, not here.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a title set during the update marks the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String Title = this.title;
        // Mask 0x3 covers both bits. For example, setTitle("A") yields dirtyFlags 0x1, and 0x1 &
        // 0x3 is nonzero, so headerText shows "A"; a null title is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
