/*
 * Abstract base for an icon-and-title row: it keeps the two views a subclass passes in plus title
 * and icon values, and leaves setTitle and setIcon, and so the rebind rules, to subclasses.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    // views
    public final ImageView iconView;
    public final TextView titleView;
    // variables
    protected String title;
    protected Drawable icon;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setTitle(String title);
    public abstract void setIcon(Drawable icon);
}
