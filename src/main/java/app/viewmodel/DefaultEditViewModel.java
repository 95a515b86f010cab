/*
 * A PersonViewModel that only passes the Application to its parent.
 */
package app.viewmodel;

import android.app.Application;

public final class DefaultEditViewModel extends PersonViewModel {
    public DefaultEditViewModel(Application application) {
        super(application);
    }
}
