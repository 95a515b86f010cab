/*
 * Binds the button box layout. Each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings later copies the stored values into the views whose bits are dirty.
 * The constructor maps the root's views into a six-entry array, clears their lookup tags and marks
 * everything dirty, so the first pass writes every bound view. Every read and write of the dirty
 * mask happens under a lock on this object, so setters and the binding pass share it without
 * losing bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.events.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonBox1BindingImpl extends ButtonBox1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are found by view id rather than by tag; together with slots 0 to 3 they
        // fill the six-entry array that mapBindings is sized for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.view_button_box1_clean_img, 4);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.view_button_box1_separator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bits: 0x1 title, 0x2 showIcon, 0x4 maxLength, 0x8 hint, 0x10 value, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public ButtonBox1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonBox1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never receives a slot. The casts follow the
        // superclass parameter order, e.g. slot 3 becomes iconImage and slot 1 becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views; the two id-mapped views
        // keep theirs.
        this.mRootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit dirty; invalidateAll replaces that with the
        // full-rebind bit 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind, so the view update waits for executeBindings.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(@Nullable Boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(@Nullable Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean showIcon = mShowIcon;
        java.lang.Integer maxLength = mMaxLength;
        java.lang.String hint = mHint;
        java.lang.String value = mValue;

        // Each mask pairs one property bit with 0x20, so a full rebind updates every view. For
        // example, after setShowIcon alone the flags are 0x2, and only this 0x22 check matches.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setVisible(this.iconImage, showIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setValue(this.titleText, value);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setMaxLength(this.titleText, maxLength);
        }
        // Title text is applied last, after the value and max-length adapters have run on the same
        // titleText view.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
