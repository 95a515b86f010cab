/*
 * Delivers push messages by starting the app's messaging service with an intent that carries
 * title, body and dataType extras. It then checks what the app shows in each state: a snackbar
 * while the main activity is in front, and a notification once that activity is stopped. The token
 * test logs in through AuthRepository without the form and follows the push token to the server's
 * member record, first at startup and again after onNewToken.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.api.AuthRepository;
import app.data.Account;
import app.dialogs.AppPreferences;
import host.StartApp;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import sk.alsato.sksapa.controller.MainActivity;

/** Receiving a push message and registering the push token. */
public class PushTest extends AppTestBase {
    /** Hands a data message to the app's service as the push service does. */
    private static void push(String title, String body, String dataType) {
        Intent message = new Intent().putExtra("title", title).putExtra("body", body).putExtra("dataType", dataType);
        // startCommand hands the intent to the service, and the idle lets any main-thread work it
        // posts run before the checks.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void messageInFrontShowsASnackbarWhoseTapOpensTheApp() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        push("Nová správa", "Prihlasovanie je otvorené.", "1");
        // Title and body must appear as adjacent lines of the snackbar text.
        assertTrue(texts(main.getWindow().getDecorView()).contains("Nová správa\nPrihlasovanie je otvorené."));
        main.findViewById(R.id.snackbar_text).performClick();
        // The tap must start MainActivity and pass on the message's dataType.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("dataType"));
    }

    @Test
    public void messageInBackgroundPostsANotificationThatOpensTheProfile() throws Exception {
        logIn("novakova", "Heslo123");
        // Stopping home moves the app to the background, and a second of looper time lets work
        // posted on stop run before the push arrives.
        home.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        push("Nová správa", "Prihlasovanie je otvorené.", "1");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The notification must name a channel that exists, because from API 26 on Android does
        // not show notifications posted to a missing channel.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        assertEquals("Nová správa", shadowOf(posted).getContentTitle());
        assertEquals("Prihlasovanie je otvorené.", shadowOf(posted).getContentText());

        // The notification's content intent is started as a tap would start it, and the app must
        // then open nav_person.
        MainActivity opened = (MainActivity) StartApp.start(shadowOf(posted.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        waitFor(() -> destination(opened) == R.id.nav_person);
    }

    @Test
    public void tokenReachesTheServerAtStartAndWhenRenewed() throws Exception {
        // The session is stored directly, so launch goes to the main activity instead of the form.
        AppPreferences.INSTANCE.setSession((Account) new AuthRepository().login("novakova", "Heslo123").getData());
        launch();
        waitFor(() -> AppPreferences.INSTANCE.getNotificationToken() != null);
        String token = AppPreferences.INSTANCE.getNotificationToken();
        // The token counts as sent only when the server holds it with value 1 and the app no
        // longer flags it for an update.
        waitFor(() -> sentToken("novakova", token) == 1 && !AppPreferences.INSTANCE.needsNotificationTokenUpdate());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("obnoveny-token");
        // Checked without waiting, so the renewed token must reach the server before onNewToken
        // returns.
        assertEquals(1, sentToken("novakova", "obnoveny-token"));
    }
}
