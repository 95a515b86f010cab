/*
 * Binds a sync list row layout that has no variables: it locates the row views and the included
 * separator and hands the five row views to AbstractSyncItemBinding. Its dirty-flag handling only
 * keeps the included separator invalidated and executed together with the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SyncItemBinding extends AbstractSyncItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at slot 0 includes a separator bound at slot 1, and the five row
        // views found by id fill slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_separator"},
            new int[] {1},
            new int[] {sk.alsato.sksapa.R.layout.view_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.adapter_sync_item_name, 2);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.adapter_sync_item_date, 3);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.adapter_sync_item_time, 4);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.adapter_sync_item_state, 5);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.adapter_sync_item_progress, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final SeparatorBindingBase separator;

    public SyncItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SyncItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator = (SeparatorBindingBase) bindings[1];
        setContainedBinding(this.separator);
        // The root tag links the root view to this binding; invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 as the only flag and invalidates the separator, so the next pass has something
     * to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observables are registered, so every change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to read, this only clears the flags and then runs the separator's bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(separator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
