/*
 * Holds a list row's bound values, labelText and enabledFlag, and the separator view that
 * ItemDetailBinding enables or disables from enabledFlag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    protected Boolean enabledFlag;
    public final View itemSeparator;
    protected String labelText;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSeparator = itemSeparator;
    }
}
