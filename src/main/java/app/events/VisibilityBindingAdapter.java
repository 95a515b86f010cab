package app.events;

import android.view.View;

/**
 * Shows a view while its flag is true and removes it from the layout otherwise (also when null).
 */
public class VisibilityBindingAdapter {
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
