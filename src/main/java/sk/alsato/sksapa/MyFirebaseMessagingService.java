/*
 * Handles Firebase Cloud Messaging callbacks. A message with a data payload is turned into an app
 * notification through NotificationHelper. A refreshed registration token is saved in
 * AppPreferences and sent to the server through ProfileApi, but only when there is a session, an
 * update is due and app notifications are enabled.
 */
package sk.alsato.sksapa;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.api.ProfileApi;
import app.dialogs.AppPreferences;
import app.search.NotificationHelper;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "Message data payload receiver");
        Map data = remoteMessage.getData();
        // A message whose data map is empty is only logged, and no notification is shown.
        if (!data.isEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            // Keys absent from the payload give null, which is passed on to showAppNotification
            // unchanged.
            String title = (String) remoteMessage.getData().get("title");
            String body = (String) remoteMessage.getData().get("body");
            String dataType = (String) remoteMessage.getData().get("dataType");
            NotificationHelper.Companion notificationHelper = NotificationHelper.Companion;
            Application application = this.getApplication();
            Context applicationContext = this.getApplicationContext();
            notificationHelper.showAppNotification(application, applicationContext, body, title, dataType);
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token received");
        AppPreferences preferences = AppPreferences.INSTANCE;
        // Stored before the checks, so the new token is kept even when it is not sent now.
        preferences.setNotificationToken(token);
        if (preferences.hasSession() && preferences.needsNotificationTokenUpdate() && preferences.isAppNotificationEnabled()) {
            ProfileApi profileApi = new ProfileApi();
            // The enabled flag passed here is true, since the condition above already required it.
            profileApi.updateNotificationToken(preferences.isAppNotificationEnabled(), token);
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
