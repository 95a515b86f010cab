/*
 * Holds the views of an info card: an image button, a container, and title, subtitle and detail
 * text views. The subtitleText and detailText fields are protected so a subclass can keep the
 * bound strings, and the constructor only stores the views passed in after mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final ImageButton buttonBox;
    protected String detailText;
    public final LinearLayout infoContainer;
    protected String subtitleText;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonBox, LinearLayout infoContainer, TextView titleView, TextView subtitleView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBox = buttonBox;
        this.infoContainer = infoContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
