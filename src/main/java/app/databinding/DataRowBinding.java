/*
 * Base for a label-and-value row: it holds the row's container, an optional divider and the two
 * text views, plus the value and label strings that subclasses store in their setters and push
 * into the text views when bindings run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DataRowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Marked nullable, so code that touches the divider has to check for null first.
     */
    @Nullable
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView labelView;
    // variables
    @Nullable
    protected String value;
    @Nullable
    protected String label;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected DataRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , android.view.View divider
        , android.widget.TextView valueView
        , android.widget.TextView labelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.valueView = valueView;
        this.labelView = labelView;
    }
    /**
     * Implementations store the string, mark it dirty and request a rebind, as ViewData3Binding
     * does.
     */
    public abstract void setValue(@Nullable String value);
    public abstract void setLabel(@Nullable String label);
}
