/*
 * Searches one level of children in order, letting each child's findViewById cover that child and
 * its whole subtree, and returns the first match.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a view-binding root.
 */
public class ViewLookup {
    /** The first view with the id inside rootView (rootView itself excluded), or null. */
    public static View findChildViewById(View rootView, int id) {
        // A plain view has no children, so it yields null even when its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
