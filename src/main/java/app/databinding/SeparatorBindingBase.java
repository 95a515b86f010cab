/*
 * Abstract binding base for the separator layout; it adds nothing to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeparatorBindingBase extends ViewDataBinding {
  protected SeparatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
