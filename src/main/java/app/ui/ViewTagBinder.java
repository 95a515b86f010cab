package app.ui;

import android.view.View;

import z4.j_2;

public abstract class ViewTagBinder {
    public static final void attachState(View view, StatefulView statefulView) {
        j_2.f(view, "<this>");
        // Replaces any object already tagged on this view under the same key.
        view.setTag(ViewTags.tagKey, statefulView);
    }
}
