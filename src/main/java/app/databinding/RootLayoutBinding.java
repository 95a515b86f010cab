/*
 * Wraps an inflated root view as a ConstraintLayout-typed binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding {
  private final ConstraintLayout rootView;

  private RootLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static RootLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new RootLayoutBinding((ConstraintLayout) rootView);
  }
}
