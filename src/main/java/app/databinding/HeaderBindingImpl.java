/*
 * Shows two strings, detailText and subtitleText, in two TextViews of a header layout, with
 * nothing observed. The constructor maps six views, clears the tags on the two text views and
 * requests a first bind; executeBindings then writes each text when its own bit or the
 * full-refresh bit 0x4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.alsato.sksapa.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeaderBindingImpl extends InfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id: the add button goes to slot 5, the end panel
        // to slot 3 and the number view to slot 4, while slots 1 and 2 are reached by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_header2_btn_add, 5);
        sViewsWithIds.put(R.id.view_header2_end_panel, 3);
        sViewsWithIds.put(R.id.view_header2_number, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mConstraint;

    public HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mConstraint.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; both masks in executeBindings include it, so both texts are
                // rewritten.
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
        // Both strings are read once before the checks. 0x5 rewrites detailView when bit 0x1 or
        // 0x4 is set; 0x6 rewrites subtitleView when bit 0x2 or 0x4 is set.
        java.lang.String primaryValue = this.detailText;
        java.lang.String secondaryValue = this.subtitleText;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, primaryValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondaryValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
