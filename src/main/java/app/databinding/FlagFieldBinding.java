/*
 * Base for a layout driven by a title string and a nullable enabled flag; it holds no view
 * references, so subclasses bind both values into the layout through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagFieldBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected Boolean enabled;
    @Nullable
    protected String title;

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    protected FlagFieldBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setEnabled(@Nullable Boolean enabled);

}
