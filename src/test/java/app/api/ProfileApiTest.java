package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.competence.data.PersonDao;
import app.data.Account;
import app.dialogs.AppPreferences;
import app.model.Job2;
import app.net.ServiceResult;
import app.sync.UserDataSync;
import org.junit.Test;
import sk.alsato.sksapa.AppTestBase;

/** The app's own API classes against the stand-in server, and the local database behind them. */
public class ProfileApiTest extends AppTestBase {
    private void storeToken(String userName, String password) {
        ServiceResult token = new AuthRepository().login(userName, password);
        assertFalse(token.isError());
        AppPreferences.INSTANCE.setSession((Account) token.getData());
    }

    @Test
    public void personFetchedIsStoredAndReadBack() {
        storeToken("novakova", "Heslo123");
        assertFalse(new ProfileApi().checkUserAllowed().isError());

        ServiceResult result = new ProfileApi().fetchPerson();
        assertFalse(result.isError());
        Job2 person = (Job2) result.getData();
        assertEquals(101L, person.getSerial());
        assertTrue(person.getKind().size() > 0);

        new UserDataSync(null).replacePerson(person);
        Job2 stored = new PersonDao(null).selectFirst(null);
        assertEquals(101L, stored.getSerial());
        assertEquals(person.getTitle6(), stored.getTitle6());
        assertEquals(person.getKind().size(), stored.getKind().size());
        assertEquals(person.getSummary().size(), stored.getSummary().size());
    }

    @Test
    public void wrongPasswordGetsNoToken() {
        ServiceResult token = new AuthRepository().login("novakova", "zle-heslo");
        assertTrue(token.isError());
        assertEquals(401, token.getStatusCode());
    }

    @Test
    public void callsWithoutTokenFail() {
        AppPreferences.INSTANCE.clearSession();
        assertTrue(new ProfileApi().checkUserAllowed().isError());
        assertTrue(new ProfileApi().fetchPerson().isError());
    }

    @Test
    public void memberNotAllowedGetsTheServersMessage() {
        storeToken("kovacova", "Heslo456");
        ServiceResult result = new ProfileApi().checkUserAllowed();
        assertTrue(result.isError());
        assertEquals(-103, result.getState());
        assertFalse(result.getErrorText().isEmpty());
    }
}
