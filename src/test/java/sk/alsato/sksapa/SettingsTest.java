/*
 * Drives the settings screen of a logged-in member through the UI helpers of AppTestBase: the
 * notification switch, the offline switch, the info page and the link to sync. Each test logs in
 * and opens settings from the drawer. It finds a switch by its label with switchFor and clicks it.
 * It then polls preferences, the server or the shown dialog with waitFor, because the app finishes
 * this work asynchronously.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import androidx.appcompat.widget.SwitchCompat;
import app.dialogs.AppPreferences;
import app.dialogs.AppState;
import host.StartApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import sk.alsato.sksapa.controller.MainActivity;
import sk.alsato.sksapa.controller.info.InfoActivity;

/** The settings and the info page. */
public class SettingsTest extends AppTestBase {
    @Test
    public void firstNotificationChoiceIsSentWithTheTokenAndKept() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        // The preference is cleared after login but before the settings open, so the switch is
        // built unchecked.
        AppPreferences.INSTANCE.setAppNotification(false); // as stored before this start
        openFromDrawer(main, R.id.nav_settings);
        // The token is read before the click so that the server count can prove this exact token
        // was sent once for the member.
        String token = AppPreferences.INSTANCE.getNotificationToken();
        SwitchCompat notifications = switchFor(main, R.string.binding_notifications);
        assertFalse(notifications.isChecked());
        notifications.performClick();
        // The preference flips only when the request has finished, so the test polls instead of
        // checking right after the click.
        waitFor(AppPreferences.INSTANCE::isAppNotificationEnabled);
        assertEquals(1, sentToken("novakova", token));
        assertTrue(notifications.isChecked());
    }

    @Test
    public void notificationSwitchTurnsBackWhenTheServerIsDown() throws Exception {
        MainActivity main = openSettings();
        // The server is stopped only after the settings are shown. The switch starts checked, and
        // the click tries to turn it off.
        server.stop();
        SwitchCompat notifications = switchFor(main, R.string.binding_notifications);
        notifications.performClick();
        waitFor(() -> dialogText() != null);
        // The failed request must show a dialog and leave both the switch and the stored
        // preference enabled.
        assertTrue(notifications.isChecked());
        assertTrue(AppPreferences.INSTANCE.isAppNotificationEnabled());
    }

    @Test
    public void offlineSwitchInfoPageAndSync() throws Exception {
        MainActivity main = openSettings();
        switchFor(main, R.string.binding_offline).performClick();
        assertEquals(AppState.AppStateOffline, AppPreferences.INSTANCE.getAppState());

        clickText(currentFragment(main).getView(), main.getString(R.string.Settings_Info));
        Activity info = StartApp.follow(main, 0);
        assertTrue(info instanceof InfoActivity);
        assertEquals(info.getString(R.string.Info_Title), ((InfoActivity) info).getSupportActionBar().getTitle());
        WebView page = info.findViewById(R.id.info_body);
        // The WebView is filled asynchronously, so the test waits until loadDataWithBaseURL has
        // been called at least once.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        String version = info.getPackageManager().getPackageInfo(info.getPackageName(), 0).versionName;
        // The page must show the installed package's versionName in bold.
        assertTrue(html.contains("<b>" + version + "</b>"));

        clickText(currentFragment(main).getView(), main.getString(R.string.Settings_Sync));
        assertEquals(R.id.nav_sync, destination(main));
        // Navigating up from sync lands back on settings, which shows that sync was opened on top
        // of settings.
        main.onSupportNavigateUp();
        assertEquals(R.id.nav_settings, destination(main));
    }

    private MainActivity openSettings() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        openFromDrawer(main, R.id.nav_settings);
        return main;
    }

    /**
     * Collects every SwitchCompat in the current fragment and returns the first one that both
     * shows the label's text and is visible, so hidden switches with the same text are skipped. If
     * none matches, it throws an AssertionError naming the label, so the test fails with a
     * readable message.
     */
    private static SwitchCompat switchFor(MainActivity main, int textId) {
        List<SwitchCompat> switches = new ArrayList<>();
        collect(currentFragment(main).getView(), SwitchCompat.class, switches);
        for (SwitchCompat view : switches) {
            if (main.getString(textId).contentEquals(view.getText()) && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no switch " + main.getString(textId));
    }
}
