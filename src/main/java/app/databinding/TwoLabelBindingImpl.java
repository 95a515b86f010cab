/*
 * Binds two strings, title and subtitle, to two TextViews. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then calls
 * setText only for labels whose bit or the invalidate-all bit is set. No observable fields are
 * registered, so onFieldChange reports no change for any input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import sk.alsato.sksapa.R;

public class TwoLabelBindingImpl extends TwoLabelBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludesUnused = null;
    /**
     * The separator is found by id and placed at index 3; indices 0 to 2 hold the container and
     * the two labels.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_data2_separator, 3);
    }
    private long mDirtyFlags = -1L;

    public TwoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludesUnused, sViewsWithIds));
    }

    private TwoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0] , (View) bindings[3] , (TextView) bindings[1] , (TextView) bindings[2] );
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // 0x6 is the subtitle bit plus invalidate-all, and 0x5 is the title bit plus
        // invalidate-all. Example: after only setTitle the snapshot is 0x1; 0x1 & 0x5 updates the
        // title, while 0x1 & 0x6 is 0, so the subtitle is left as is.
        long dirtyFlagsAndSubtitle = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlagsAndSubtitle) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because it holds no included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings, so both labels are written on the next
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
