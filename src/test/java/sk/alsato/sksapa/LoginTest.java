package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.competence.data.PersonDao;
import app.competence.data.UserRepository;
import app.dialogs.AppPreferences;
import org.junit.Test;
import sk.alsato.sksapa.controller.user.LoginActivity;

/** Logging in through the form, online against the server and offline against the stored user. */
public class LoginTest extends AppTestBase {
    @Test
    public void onlineLoginStoresSessionUserAndPerson() throws Exception {
        logIn("novakova", "Heslo123");
        assertTrue(AppPreferences.INSTANCE.hasSession());
        assertEquals("novakova", AppPreferences.INSTANCE.getCurrentUserName());
        assertEquals(101L, new PersonDao(null).selectFirst(null).getSerial());
        assertNotEquals("Heslo123", new UserRepository(null).findFirst(null).getName());
    }

    @Test
    public void refusedLoginShowsTheMessageAndKeepsTheForm() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        String notValid = login.getString(R.string.Login_DataNotValid);
        submitLogin(login, "novakova", "zle-heslo");
        waitFor(() -> dialogText() != null);
        assertTrue(dialogText().contains(notValid));
        clickDialog("OK");
        submitLogin(login, "kovacova", "Heslo456");
        waitFor(() -> dialogText() != null);
        assertTrue(dialogText().contains(server.getMember("kovacova").getString("message")));
        assertFalse(login.isFinishing());
        assertFalse(AppPreferences.INSTANCE.hasSession());
    }

    @Test
    public void offlineLoginChecksTheStoredUser() throws Exception {
        logIn("novakova", "Heslo123");
        AppPreferences.INSTANCE.clearSession();
        server.stop();
        LoginActivity login = (LoginActivity) launch();
        submitLogin(login, "novakova", "Heslo123");
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppPreferences.INSTANCE.hasSession());

        AppPreferences.INSTANCE.clearSession();
        LoginActivity again = (LoginActivity) launch();
        submitLogin(again, "novakova", "zle-heslo");
        waitFor(() -> dialogText() != null);
        assertTrue(dialogText().contains(again.getString(R.string.Login_DataNotValid)));
        assertFalse(again.isFinishing());
        assertFalse(AppPreferences.INSTANCE.hasSession());
    }
}
