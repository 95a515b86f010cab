/*
 * Holds the observable state shared by this package's screen view models, along with the login
 * steps they build on. readAuthToken logs in on the disk thread with the first stored user's
 * credentials. It then passes the result to readAuthTokenFinish on the main thread, which stores
 * the session and picks the success or failure callback. Failures clear progressField and show an
 * error dialog when an Activity is given; otherwise they go to the current listener with code -2.
 * onlineField, refreshOnlineState and openAuthScreen together choose between the offline notice
 * and the login screen.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.data.Account;
import app.api.AuthRepository;
import app.helper.ActionBarHelper;
import callback.ResultCallback;
import kotlin.jvm.functions.Function0;
import app.competence.data.UserRepository;
import app.dialogs.AppPreferences;
import app.dialogs.AppState;
import app.dialogs.ErrorDialog;
import app.model.Job2;
import app.model.TaskRecord;
import app.net.ServiceResult;
import app.search.AppExecutors;
import app.search.SearchFragment;
import app.sync.UserDataSync;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

public class BaseReadViewModel extends AndroidViewModel {

	@NonNull
	private ObservableBoolean progressField = new ObservableBoolean();

	@NonNull
	private ObservableBoolean loadingField = new ObservableBoolean();

	/**
	 * Becomes true once refreshOnlineState sees the stored app state as AppStateOffline; after the
	 * constructor, this class never sets it back to false.
	 */
	@NonNull
	private ObservableBoolean onlineField = new ObservableBoolean();

	/**
	 * Receives AppPreferences' last-updated value after readUsrPersonFinish applies a person
	 * record.
	 */
	@NonNull
	private final ObservableField resultField = new ObservableField();

	/** While true the screen's content view is shown (layouts bind it as its visibility) */
	@NonNull
	private final ObservableBoolean separatorState = new ObservableBoolean();

	public BaseReadViewModel(@NonNull Application application) {
		super(application);

		onlineField.set(false);
		separatorState.set(true);
		// The registered callback ignores every change, so it never affects the field or anything
		// else.
		onlineField.addOnPropertyChangedCallback(new DefaultObservableCallback());
	}

	/**
	 * Returns true only for a non-error result with state 0 whose data is a valid Account, after
	 * saving that Account as the session. Every other outcome returns false. readAuthToken calls
	 * it on the main thread because it may show a dialog.
	 */
	public final boolean readAuthTokenFinish(@NonNull ServiceResult result, boolean forceReload, @Nullable Activity activity) {
		if (result.isError() || result.getState() != 0) {
			// An error with status code -100 returns false at once, leaving progressField as it is
			// and reporting nothing.
			if (result.isError() && result.getStatusCode() == -100) {
				return false;
			}
			progressField.set(false);
			if (activity != null) {
				ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, forceReload, false);
			} else if (listener != null) {
				listener.onResult(result, -2);
			}
		} else {
			Account token = (Account) result.getData();
			if (token != null && token.isValid()) {
				AppPreferences.INSTANCE.setSession((Account) result.getData());
				return true;
			}
			progressField.set(false);
			if (activity != null) {
				ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, forceReload, false);
			} else if (listener != null) {
				listener.onResult(result, -2);
			}
		}

		return false;
	}

	/**
	 * The login is a blocking call made on the disk thread; only the outcome is posted back to the
	 * main thread. When no stored user is found, neither callback runs and progressField is left
	 * unchanged.
	 */
	public final void readAuthToken(@Nullable Activity activity, @NonNull Function0<Void> success, @NonNull Function0<Void> failed) {
		AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
		assert (appState != null);

		appState.getDiskIO().execute(() -> {
			AuthRepository repository = new AuthRepository();

			UserRepository repo = new UserRepository(null);
			TaskRecord user = repo.findFirst(null);
			if (user != null) {
				ServiceResult result = repository.login(user.getDescription(), user.getName());

				AppExecutors appState1 = BasicApp.Companion.getInstance().getAppState();
				assert (appState1 != null);
				appState1.getMainThread().execute(() -> {
					if (readAuthTokenFinish(result, false, activity)) {
						success.invoke();
					} else {
						failed.invoke();
					}
				});

			}
		});
	}

	/**
	 * Error results and non-zero state results are reported from a main-thread task. The success
	 * path, however, writes the person and resultField on the calling thread. A record whose
	 * serial is 0 is skipped, while a null record is not filtered and goes on to replacePerson.
	 */
	public void readUsrPersonFinish(@NonNull ServiceResult result, @Nullable Activity activity) {
		AppExecutors appState;
		if (result.isError()) {
			appState = BasicApp.Companion.getInstance().getAppState();
			assert(appState != null);
			appState.getMainThread().execute(() -> {
				progressField.set(false);
				if (activity != null) {
					// Plain errors pass no message resource, unlike the non-zero state case below.
					ErrorDialog.helper.showError(result, activity, null, false, false);
				} else if (listener != null) {
					listener.onResult(result, -2);
				}
			});
		} else if (result.getState() != 0) {
			appState = BasicApp.Companion.getInstance().getAppState();
			assert(appState != null);
			appState.getMainThread().execute(() -> {
				progressField.set(false);
				if (activity != null) {
					ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, false, false);
				} else if (listener != null) {
					listener.onResult(result, -2);
				}
			});
		} else {
			Job2 record = (Job2) result.getData();
			if (record != null && record.getSerial() == 0L) {
				return;
			}

			UserDataSync sync = new UserDataSync(null);
			sync.replacePerson(record);

			resultField.set(AppPreferences.INSTANCE.getLastUpdated());
		}
	}

	public final void attachFragment(@NonNull SearchFragment fragment) {
		// Replaces any listener set before: the view model keeps only one, and setCallback and
		// setListener overwrite the same field.
		listener = fragment.getResultListener();
	}

	public final void setCallback(@NonNull ResultCallback listener) {
		this.listener = listener;
	}

	public final void refreshOnlineState() {
		// The field is checked only while it is false, so once this method sets it to true it
		// stays true even if the stored state changes later.
		if (!onlineField.get()) {
			onlineField.set(AppPreferences.INSTANCE.getAppState() == AppState.AppStateOffline);
		}
	}

	public final void openAuthScreen(Activity activity) {
		if (activity != null) {
			// A true value means offline, so the offline text is shown instead of opening login.
			if (onlineField.get()) {
				ActionBarHelper.INSTANCE.showOfflineInfo(AppPreferences.INSTANCE.getOfflineText(), activity);
			} else {
				ActionBarHelper.INSTANCE.showLogin(activity);
			}
		}
	}

	@Nullable
	public final ResultCallback getListener() {
		return listener;
	}

	@NonNull
	public final ObservableBoolean getOnlineField() {
		return onlineField;
	}

	@NonNull
	public final ObservableField getResultField() {
		return resultField;
	}

	@NonNull
	public final ObservableBoolean getLoadingField() {
		return loadingField;
	}

	@NonNull
	public final ObservableBoolean getSeparatorState() {
		return separatorState;
	}

	@NonNull
	public final ObservableBoolean getProgressField() {
		return progressField;
	}

	public final void clearListener() {
		listener = null;
	}

	public final void setListener(@Nullable ResultCallback listener) {
		this.listener = listener;
	}

	@Nullable
	private ResultCallback listener;
}
