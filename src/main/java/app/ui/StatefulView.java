package app.ui;

import androidx.lifecycle.p_2;

/**
 * ViewTagBinder stores implementers of this on a view under ViewTags.tagKey.
 */
public interface StatefulView extends p_2 {
    ViewState getState();
}
