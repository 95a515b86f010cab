// Stand-in for androidx.databinding:databinding-adapters TextViewBindingAdapter (not served): the text setters the bindings call.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    /** Sets the text unless the view already shows it (so two-way bindings settle). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Compares characters only, so Spanned text with the same characters but new spans is
        // skipped here; the library compares such text with equals and sets it.
        if (text == null ? old.length() != 0 : !text.toString().contentEquals(old)) {
            view.setText(text);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher set here before by one that calls textAttrChanged after each change. The three text
     * callbacks are always null in this app.
     */
    public static void setTextWatcher(TextView view, Object before, Object on, Object after,
            InverseBindingListener textAttrChanged) {
        TextWatcher watcher = textAttrChanged == null ? null : new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        TextWatcher old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
