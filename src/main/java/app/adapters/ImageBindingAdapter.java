/*
 * Static binding adapter that hands a Drawable to an ImageView; a null drawable clears the image.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binds a drawable into an image view.
 */
public class ImageBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
