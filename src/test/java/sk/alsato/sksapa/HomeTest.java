/*
 * Checks the home tiles and the contact screen after logging in through the form. Each tile is
 * tapped from home and must reach its destination, and back must return to home before the next
 * tile. The contact check compares the screen with values read from the server's member record, so
 * it follows whatever data the server holds.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import sk.alsato.sksapa.controller.MainActivity;

/** The home tiles and the contact screen. */
public class HomeTest extends AppTestBase {
    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        // Pairs of a tile button id and the destination that tile must open.
        int[][] tiles = {{R.id.home_btn_person, R.id.nav_person}, {R.id.home_btn_reg_card, R.id.nav_reg_card},
                {R.id.home_btn_message, R.id.nav_message}, {R.id.home_btn_contact, R.id.nav_contact},
                {R.id.home_btn_calendar, R.id.nav_calendar_filter}, {R.id.home_btn_education, R.id.nav_education}};
        for (int[] tile : tiles) {
            main.findViewById(tile[0]).performClick();
            ShadowLooper.idleMainLooper();
            // The tile's resource name is the failure message, so a failure names the tile that
            // went wrong.
            assertEquals(main.getResources().getResourceEntryName(tile[0]), tile[1], destination(main));
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.nav_home, destination(main));
        }
    }

    @Test
    public void contactShowsBothChambersWithOfficeHours() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        openFromDrawer(main, R.id.nav_contact);
        JSONObject chamber = server.getMember("novakova").getJSONObject("person").getJSONObject("chamber").getJSONObject("data");
        JSONObject top = chamber.getJSONObject("top_chamber");
        View screen = currentFragment(main).getView();
        // The contact data loads in the background, so the test waits for the chamber name before
        // it reads the whole screen text once.
        waitFor(() -> texts(screen).contains(chamber.optString("name")));
        String shown = texts(screen);
        // Street and zip must be on adjacent lines; the wednesday hours come from the member's
        // chamber and the friday hours from its top chamber, so office hours of both chambers are
        // checked.
        for (String text : new String[] {top.getString("name"), chamber.getString("street") + "\n" + chamber.getString("zip"),
                chamber.getString("email"), chamber.getString("wednesday"), top.getString("friday")}) {
            assertTrue(text, shown.contains(text));
        }
    }
}
