/*
 * Abstract ConstraintLayout base built from a Context alone, with no XML attribute set.
 */
package app.ui2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.v0_2;

public abstract class AbstractConstraintView extends ConstraintLayout implements v0_2 {

    public static boolean initialized;

    protected AbstractConstraintView(Context context) {
        // A null AttributeSet means no XML-declared attributes get applied.
        super(context, null);

    }
}
