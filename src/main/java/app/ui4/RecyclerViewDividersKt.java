/*
 * Adds a vertical divider, drawn with the given drawable resource, to a RecyclerView; if the
 * drawable cannot be loaded, no divider is added at all.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewDividersKt {
    public static final void addDivider(RecyclerView recyclerView, int drawableResId) {
        // Orientation 1 is DividerItemDecoration.VERTICAL.
        DividerItemDecoration decorator = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), drawableResId);
        if (drawable != null) {
            decorator.setDrawable(drawable);
            recyclerView.addItemDecoration(decorator);
        }
    }
}
