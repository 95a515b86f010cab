/*
 * Looks up the toolbar child under an app bar root and wraps both. If the child is absent, bind
 * throws a NullPointerException naming the missing id's resource name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import sk.alsato.sksapa.R;
import viewbinding.ViewLookup;

public final class ToolbarBinding {
  private final AppBarLayout rootView;

  public final Toolbar toolbar;

  private ToolbarBinding(AppBarLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(View rootView) {

    int id;
    // The labelled block lets a successful lookup return directly, while a failed lookup breaks
    // out to the error code below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
