/*
 * Runs sync from the sync screen reached through settings, after first changing the member's data
 * on the server or stopping the server. It then reads the local person record through PersonDao.
 * runSync clicks start, confirms the alert and waits for the result dialog. The caller passes the
 * message that dialog must contain.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.competence.data.PersonDao;
import app.dialogs.AppPreferences;
import org.junit.Test;
import sk.alsato.sksapa.controller.MainActivity;

/** Sync from the settings' box. */
public class SyncTest extends AppTestBase {
    @Test
    public void syncFetchesThePersonAgain() throws Exception {
        MainActivity main = openSync();
        // The surname is changed on the server before sync. After success the local record must
        // carry the new value, which proves the person was fetched again.
        server.getMember("novakova").getJSONObject("person").put("surname", "Nováková-Horná");
        runSync(main, R.string.Sync_MessageFinish);
        assertEquals("Nováková-Horná", new PersonDao(null).selectFirst(null).getTitle6());
        clickDialog(main.getString(R.string.Close));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Once the result dialog is closed, the drawer is unlocked again.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        // The last-updated time must lie within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - AppPreferences.INSTANCE.getLastUpdated()) < 60_000);
    }

    @Test
    public void syncWithTheServerDownReportsAnError() throws Exception {
        MainActivity main = openSync();
        server.stop();
        runSync(main, R.string.Sync_MessageError);
        // A failed sync leaves the surname stored before it.
        assertEquals("Nováková", new PersonDao(null).selectFirst(null).getTitle6());
    }

    /** Logs in and opens the sync screen, which lists the sync types. */
    private MainActivity openSync() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        openFromDrawer(main, R.id.nav_settings);
        clickText(currentFragment(main).getView(), main.getString(R.string.Settings_Sync));
        View screen = currentFragment(main).getView();
        // Waits for the sync types to load; the personal data entry is one of them.
        waitFor(() -> texts(screen).contains("Osobné údaje"));
        return main;
    }

    private static void runSync(MainActivity main, int message) {
        clickText(currentFragment(main).getView(), main.getString(R.string.Sync_Start));
        assertTrue(dialogText().contains(main.getString(R.string.Sync_AlertStart)));
        clickDialog(main.getString(R.string.Yes));
        // dialogText is null while no dialog shows, so the test waits for the result dialog to
        // appear.
        waitFor(() -> dialogText() != null);
        assertTrue(dialogText().contains(main.getString(message)));
    }
}
