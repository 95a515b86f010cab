/*
 * Holds typed references to the five views of a sync list row (three text views, a progress bar
 * and a state icon), so callers reach them without lookups; a concrete subclass maps the layout
 * and passes the views in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables or setters, so a row built on this class is filled by code that writes to
 * these public views directly.
 */
public abstract class AbstractSyncItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView stateIcon;
    @NonNull
    public final android.widget.TextView timeView;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected AbstractSyncItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameView
        , android.widget.TextView dateView
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView stateIcon
        , android.widget.TextView timeView
        ) {
        // The base constructor has to run before the final view fields are assigned, and each
        // field is set exactly once here.
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.dateView = dateView;
        this.progressBar = progressBar;
        this.stateIcon = stateIcon;
        this.timeView = timeView;
    }
}
