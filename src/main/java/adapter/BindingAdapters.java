/*
 * Static binding adapters: one turns a Boolean into a view's visibility, the other sets a text
 * view's hint.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Binding adapters of the indicator and header layouts.
 */
public class BindingAdapters {
    /** An enabled view is shown, any other removed from the layout. */
    public static void setEnabled(View view, Boolean enabled) {
        // Null counts as disabled, so the view becomes GONE and takes no space.
        view.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    public static void setHintText(TextView view, String hint) {
        view.setHint(hint);
    }
}
