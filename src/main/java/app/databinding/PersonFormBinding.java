/*
 * Base for person-form bindings: holds the top and bottom row layouts found at construction and
 * the view model a subclass binds; callers supply that model through the abstract setPerson.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.IntEditViewModel;

public abstract class PersonFormBinding extends ViewDataBinding {
  public final LinearLayout bottomRow;

  public final LinearLayout topRow;

  protected IntEditViewModel person;

  protected PersonFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomRow, LinearLayout topRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRow = bottomRow;
    this.topRow = topRow;
  }

  public abstract void setPerson(IntEditViewModel person);
}
