/*
 * Static helpers that set a view's visibility or enabled state from a boolean.
 */
package events;

import android.view.View;

/**
 * Binding adapters for the visibility and enabled state of list screens.
 */
public class ViewStateAdapter {
    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** The content is hidden while it is loading. */
    public static void setLoadingVisibility(View view, boolean loading) {
        view.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
