/*
 * Base for a single text input form: it exposes the counter view and the input field, and stores
 * title, text, hint and an optional maximum length that subclasses set through the abstract
 * setters and bind to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView counterView;
    @NonNull
    public final android.widget.EditText inputField;
    // variables
    @Nullable
    protected String title;
    @Nullable
    protected String text;
    @Nullable
    protected String hint;
    /**
     * Boxed so that null can stand for a value that was never set.
     */
    @Nullable
    protected Integer maxLength;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected EditTextFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView counterView
        , android.widget.EditText inputField
        ) {
        super(bindingComponent, root, localFieldCount);
        this.counterView = counterView;
        this.inputField = inputField;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setMaxLength(@Nullable Integer maxLength);
    public abstract void setHint(@Nullable String hint);
    public abstract void setText(@Nullable String text);

    /**
     * Returns the stored text variable and does not read inputField, so edits made in the field
     * show up here only if something writes them back into the variable.
     */
    @Nullable
    public String getText() {
        return text;
    }
}
