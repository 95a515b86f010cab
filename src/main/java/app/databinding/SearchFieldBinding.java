/*
 * Binds a search field in both directions: the title and hint strings go to the label view, and
 * the text goes into the input field and, through an inverse listener, back out of it. Each setter
 * stores its value in the inherited field, marks its dirty bit, notifies property observers and
 * requests a rebind. executeBindings then pushes only the values whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.BindingAdapters;

/**
 * Binds a label (counterView) and an input field. Dirty bits: 1 is the title, 4 is the text, 8 is
 * the hint, and 16 is a full rebind.
 */
public class SearchFieldBinding extends EditTextFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private InverseBindingListener textListener;
    private final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    public SearchFieldBinding(DataBindingComponent bindingComponent, View rootView) {
        // There are three mapped slots: the root layout, the label view and the input field.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // No observable registration slots are used; the label view and the input field go to the
        // base class.
        super(bindingComponent, rootView, 0, (TextView) bindings[1], (EditText) bindings[2]);
        // Writes the edited text back into the bound value.
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The edited text goes through setText, so it lands in the text field and sets bit
                // 4. The next pass writes it back into inputField.
                String textString = TextViewBindingAdapter.getTextString(SearchFieldBinding.this.inputField);
                String hint = SearchFieldBinding.this.text;
                if (SearchFieldBinding.this != null) {
                    SearchFieldBinding.this.setText(textString);
                }
            }
        };
        // The invalidateAll call at the end of the constructor replaces this value with the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterView.setTag(null);
        this.inputField.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setMaxLength(Integer currentLength) {
        // This only stores the value: it sets no dirty bit and requests no rebind, so nothing here
        // applies it to a view.
        this.maxLength = currentLength;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copy and clear the flags under the lock so that a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.text;
        String str3 = this.hint;
        // Each mask pairs a value bit with the full-rebind bit 16: 17 for the title, 24 for the
        // hint and 20 for the text. For example, setHint alone gives dirty 8, so only the hint is
        // applied.
        long dirty2 = dirty & 20;
        long dirty3 = dirty & 24;
        if ((dirty & 17) != 0) {
            TextViewBindingAdapter.setText(this.counterView, str);
        }
        if (dirty3 != 0) {
            // The hint goes onto the label view through BindingAdapters.setHintText, not onto the
            // input field.
            BindingAdapters.setHintText(this.counterView, str3);
        }
        if (dirty2 != 0) {
            TextViewBindingAdapter.setText(this.inputField, str2);
        }
        // Bit 16 is only set on a full rebind: attach the text watcher once.
        if ((dirty & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textListener);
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
            // Assigning 16 replaces pending bits, and every mask in executeBindings includes 16,
            // so all views are rebound and the watcher is attached.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
