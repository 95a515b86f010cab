/*
 * Binds the settings switches to AppPreferences. Changes to loggedIn and offline are written
 * straight to preferences. A change to user, the notification switch, is sent to the server on the
 * disk IO executor and stored only if the server accepts it. isPending lets one change of user
 * skip the server: it covers the values the constructor loads, and restores the stored value after
 * a failed request. userLabel shows the current user name when a session exists.
 */
package app.viewmodel;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.api.ProfileApi;
import callback.ResultCallback;
import app.dialogs.AppPreferences;
import app.dialogs.AppState;
import app.dialogs.LoginState;
import app.net.ServiceResult;
import app.search.AppExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

public final class MainViewModel2 extends BaseReadViewModel {
    private ObservableBoolean user = new ObservableBoolean();
    private ObservableBoolean offline = new ObservableBoolean();
    /**
     * Each change of loggedIn or offline is written to preferences by a listener registered in the
     * constructor.
     */
    private ObservableBoolean loggedIn = new ObservableBoolean();
    private ObservableField<String> userLabel = new ObservableField<>();
    /**
     * True while the constructor's refreshStates loads user from preferences, so that change is not
     * sent to the server; cleared right after it.
     */
    private boolean isPending = true;

    public MainViewModel2(Application application) {
        super(application);
        this.loggedIn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AppPreferences.INSTANCE.setLoginState(MainViewModel2.this.getLoggedIn().get() ? LoginState.LoginStateLogin : LoginState.LoginStateLogout);
            }
        });
        this.offline.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AppPreferences.INSTANCE.setAppState(MainViewModel2.this.getOffline().get() ? AppState.AppStateOffline : AppState.AppStateOnline);
            }
        });
        this.user.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // On failure the switch is reset to the stored value; on success the new value is stored.
            private void updateNotificationSetting(MainViewModel2 mainViewModel2) {
                ProfileApi profileApi = new ProfileApi();
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                ServiceResult result = profileApi.updateNotificationToken(mainViewModel2.getUser().get(), appPreferences.getNotificationToken());
                if (result.isError()) {
                    // Pending is raised before the reset so that the callback this set triggers
                    // restores the stored value without sending another request. That callback
                    // then clears pending again.
                    mainViewModel2.setPending(true);
                    mainViewModel2.getUser().set(appPreferences.isAppNotificationEnabled());
                    ResultCallback listener = mainViewModel2.getListener();
                    if (listener != null) {
                        listener.onResult(result, -1);
                        return;
                    }
                    return;
                }
                appPreferences.setAppNotification(mainViewModel2.getUser().get());
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // At construction, if notifications are stored as enabled, refreshStates turns
                // user from false to true. This branch sets the same value again and clears
                // pending, so nothing is sent.
                if (MainViewModel2.this.isPending()) {
                    MainViewModel2.this.getUser().set(AppPreferences.INSTANCE.isAppNotificationEnabled());
                    MainViewModel2.this.setPending(false);
                    return;
                }
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                // Without a session or a notification token, the change is neither sent nor
                // stored.
                if (!appPreferences.hasSession() || appPreferences.getNotificationToken() == null) {
                    return;
                }
                AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
                Objects.requireNonNull(appState);
                Executor executor = appState.getDiskIO();
                MainViewModel2 mainViewModel2 = MainViewModel2.this;
                // The request runs off the main thread, so the reset and the listener call after a
                // failure also happen on the disk IO thread.
                executor.execute(() -> updateNotificationSetting(mainViewModel2));
            }
        });
        // Loaded values pass through the loggedIn and offline listeners and are written back
        // unchanged. Pending is cleared here too, because when stored notifications are disabled,
        // user does not change and no callback clears it.
        refreshStates();
        this.isPending = false;
        refreshUserLabel();
    }

    public final ObservableBoolean getLoggedIn() {
        return this.loggedIn;
    }

    public final ObservableBoolean getOffline() {
        return this.offline;
    }

    public final ObservableBoolean getUser() {
        return this.user;
    }

    public final boolean isPending() {
        return this.isPending;
    }

    /**
     * When called after construction, pending is false, so a changed notification value here is
     * sent to the server like a toggle.
     */
    public final void refreshStates() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        this.loggedIn.set(appPreferences.getLoginState() == LoginState.LoginStateLogin);
        this.offline.set(appPreferences.getAppState() == AppState.AppStateOffline);
        this.user.set(appPreferences.isAppNotificationEnabled());
        refreshUserLabel();
    }

    /**
     * Falls back to the Settings_User string when there is no session.
     */
    public final void refreshUserLabel() {
        if (AppPreferences.INSTANCE.hasSession()) {
            this.userLabel.set(AppPreferences.INSTANCE.getCurrentUserName());
        } else {
            this.userLabel.set(AppPreferences.INSTANCE.getString(R.string.Settings_User));
        }
    }

    public final void setPending(boolean pending) {
        this.isPending = pending;
    }
}
