/*
 * Property-change callback that ignores every notification; BaseReadViewModel attaches it to
 * onlineField.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

public final class DefaultObservableCallback extends Observable.OnPropertyChangedCallback {

	DefaultObservableCallback() {}

	@Override
	public void onPropertyChanged(@NonNull Observable observable, int i) {

	}
}
