/*
 * Abstract binding that holds a clear button, a container, a search input and a results
 * RecyclerView located at inflation, plus a CodeListViewModel field for subclasses to read.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CodeListViewModel;

public abstract class ResultsListBinding extends ViewDataBinding {
  public final ImageButton clearButton;

  public final RelativeLayout container;

  public final EditText searchInput;

  public final RecyclerView resultsList;

  protected CodeListViewModel mViewModel;

  /**
   * The views arrive in this parameter order from a subclass constructor.
   */
  protected ResultsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, RelativeLayout container, EditText searchInput,
      RecyclerView resultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.container = container;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
  }
}
