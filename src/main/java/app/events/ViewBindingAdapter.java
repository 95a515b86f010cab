/*
 * Static binding adapters that map Boolean, Integer and String values onto views, each with a
 * single call on the view.
 */
package app.events;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding adapters for the field boxes: visibility, content description, maximal length and value.
 */
public class ViewBindingAdapter {
    public static void setVisible(View view, Boolean visible) {
        // Null counts as hidden, and a hidden view is GONE, so it takes no space; setShown applies
        // the same rule to image views.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setShown(ImageView view, Boolean shown) {
        setVisible(view, shown);
    }

    public static void setContentDescription(TextView view, String description) {
        view.setContentDescription(description);
    }

    /** No maximal length when null. */
    public static void setMaxLength(TextView view, Integer maxLength) {
        // Replaces every input filter on the view, so any other filter set on it is dropped.
        view.setFilters(maxLength == null ? new InputFilter[0] : new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /** Shows the value when there is one; a null value leaves the text to the other bindings. */
    public static void setValue(TextView view, String value) {
        if (value != null) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so an edited field keeps its cursor.
            TextViewBindingAdapter.setText(view, value);
        }
    }
}
