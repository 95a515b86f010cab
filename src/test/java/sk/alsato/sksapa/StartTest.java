/*
 * Checks what the app shows when started. Without a session it shows the login form. After logging
 * in it shows the home fragment with the splash hidden, a drawer that holds the profile and
 * settings entries, and a bottom menu that holds messages.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import sk.alsato.sksapa.controller.HomeFragment;
import sk.alsato.sksapa.controller.MainActivity;
import sk.alsato.sksapa.controller.user.LoginActivity;

/** The app started from its manifest. */
public class StartTest extends AppTestBase {
    @Test
    public void withoutSessionTheLoginFormShows() throws Exception {
        // No login has happened, so the launch must stop at LoginActivity, and the Login label
        // must be among the window's texts.
        Activity shown = launch();
        assertTrue(shown instanceof LoginActivity);
        assertTrue(texts(shown.getWindow().getDecorView()).contains(shown.getString(R.string.Login)));
    }

    @Test
    public void withSessionHomeShowsWithItsMenus() throws Exception {
        MainActivity main = logIn("novakova", "Heslo123");
        assertTrue(currentFragment(main) instanceof HomeFragment);
        // The splash must be GONE, not just invisible, once home is shown.
        assertEquals(View.GONE, main.findViewById(R.id.splash_screen).getVisibility());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertNotNull(drawer.getMenu().findItem(R.id.nav_person));
        assertNotNull(drawer.getMenu().findItem(R.id.nav_settings));
        BottomNavigationView bottom = main.findViewById(R.id.main_bottom_menu);
        assertNotNull(bottom.getMenu().findItem(R.id.nav_message));
    }
}
