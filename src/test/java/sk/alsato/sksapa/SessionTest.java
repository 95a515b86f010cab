/*
 * Covers the end of a session: a stored session checked again at launch and refused by the server,
 * and logout from two screens through the same confirm dialog. Each test logs in through the form
 * first, then changes the server's member record or uses the toolbar menu. Finally it follows the
 * app's next activity and expects the login form.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dialogs.AppPreferences;
import host.StartApp;
import org.junit.Test;
import sk.alsato.sksapa.controller.MainActivity;
import sk.alsato.sksapa.controller.user.LoginActivity;

/** The "user allowed" check of a stored session, and logging out. */
public class SessionTest extends AppTestBase {
    @Test
    public void memberNoLongerAllowedIsLoggedOutWithTheServersMessage() throws Exception {
        logIn("novakova", "Heslo123");
        // The member record changes after the login, so the next launch checks a session that the
        // server now refuses.
        server.getMember("novakova").put("allowed", false).put("message", "Prístup je pozastavený.");
        MainActivity main = (MainActivity) launch();
        waitFor(() -> dialogText() != null);
        assertTrue(dialogText().contains("Prístup je pozastavený."));
        assertFalse(AppPreferences.INSTANCE.hasSession());
        clickDialog("OK");
        // The activity main goes on to must be the login form.
        assertTrue(StartApp.follow(main, 0) instanceof LoginActivity);
    }

    @Test
    public void logoutFromHomeMenu() throws Exception {
        logOutFrom(logIn("novakova", "Heslo123"));
    }

    @Test
    public void logoutFromSettingsMenu() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        // The settings screen must offer the same logout menu item as home.
        openFromDrawer(main, R.id.nav_settings);
        logOutFrom(main);
    }

    /** Logout asks first: "no" keeps the session, "yes" clears it and shows the login form. */
    private static void logOutFrom(MainActivity main) throws Exception {
        clickMenu(main, R.id.menu_logout);
        assertTrue(dialogText().contains(main.getString(R.string.AlertLogout)));
        // No keeps the session; the dialog closes, so the menu is opened again for the yes case.
        clickDialog(main.getString(R.string.No));
        assertTrue(AppPreferences.INSTANCE.hasSession());
        clickMenu(main, R.id.menu_logout);
        clickDialog(main.getString(R.string.Yes));
        assertFalse(AppPreferences.INSTANCE.hasSession());
        assertTrue(StartApp.follow(main, 0) instanceof LoginActivity);
    }
}
