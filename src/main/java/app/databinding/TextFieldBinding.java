/*
 * Abstract base for a field-style binding. It holds a container, a divider view, header and
 * subtitle text views and a bindable title string; a subclass supplies the views and implements
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Kept for subclasses. Because setTitle is abstract, how this value is stored and shown
     * depends on the subclass.
     */
    @Bindable
    protected String title;

    protected TextFieldBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout container
        , View divider
        , TextView headerText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }
    public abstract void setTitle(@Nullable String title);
}
