/*
 * Declares the views of a two-label layout (a LinearLayout container, a separator View, and title
 * and subtitle TextViews) plus the title and subtitle strings a subclass binds; the constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final View separator;
    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, View separator, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.separator = separator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    protected String title;
    protected String subtitle;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * TwoLabelBindingImpl implements both setters by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setTitle (String title);

    public abstract void setSubtitle (String subtitle);
}
