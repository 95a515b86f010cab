/*
 * A PersonViewModel with no behaviour of its own beyond passing the Application up.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public final class DefaultViewModel extends PersonViewModel {

	public DefaultViewModel(@NonNull Application application) {
		super(application);
	}
}
