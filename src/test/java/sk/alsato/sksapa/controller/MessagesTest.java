/*
 * Checks the member's messages list with its category filter, one opened message, and the list
 * after another member logs in. openMessages logs in, opens messages from the drawer and waits for
 * a known message. The filter is changed by clicking its current label and picking a category, and
 * each check waits because the list reloads asynchronously.
 */
package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.message.MessageFragment;
import sk.alsato.sksapa.controller.message.MessagesFragment;

/** The member's messages with the category filter, and one message. */
@Config(qualifiers = "h3000dp")
public class MessagesTest extends AppTestBase {
    private MainActivity main;
    private View root;

    private void openMessages() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_message);
        waitFor(() -> currentFragment(main) instanceof MessagesFragment && texts(root).contains("Zmena úradných hodín"));
    }

    @Test
    public void messagesFilteredByCategoryAndAllAgain() throws Exception {
        openMessages();
        // The newer message is listed first.
        assertTrue(texts(root).indexOf("Zmena úradných hodín") < texts(root).indexOf("Členský príspevok"));
        clickText(root, main.getString(R.string.Search_CategoryAll));
        pick(main, "Platby");
        // Picking a category keeps only its messages; messages of other categories must also
        // disappear.
        waitFor(() -> texts(root).contains("Členský príspevok") && !texts(root).contains("Zmena úradných hodín"));
        assertFalse(texts(root).contains("Nové vzdelávacie podujatie"));
        clickText(root, "Platby");
        // Picking All again restores every message.
        pick(main, main.getString(R.string.Search_CategoryAll));
        waitFor(() -> texts(root).contains("Zmena úradných hodín") && texts(root).contains("Členský príspevok"));
    }

    @Test
    public void messageRowShowsTheTextAndTheOpenedMessageItsHtml() throws Exception {
        openMessages();
        // The row shows the message as plain text, while the opened message loads its HTML through
        // loadDataWithBaseURL.
        assertTrue(texts(root).contains("Počas sviatkov je úrad komory zatvorený od 23. 12. do 6. 1."));
        clickText(root, "Zmena úradných hodín");
        waitFor(() -> currentFragment(main) instanceof MessageFragment);
        WebView content = root.findViewById(R.id.messageContent);
        assertEquals("<p>Počas <b>sviatkov</b> je úrad komory zatvorený od 23. 12. do 6. 1.</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void messagesOfTheMemberLoggedInAfterLogout() throws Exception {
        openMessages();
        // The second member is allowed on the server first, so the new login succeeds.
        server.getMember("kovacova").put("allowed", true);
        openFromDrawer(main, R.id.nav_home);
        clickMenu(main, R.id.menu_logout);
        clickDialog(main.getString(R.string.Yes));
        // Logout is confirmed, and the login form that follows is answered with the second member.
        answerLogin(main, "kovacova", "Heslo456");
        openFromDrawer(main, R.id.nav_message);
        waitFor(() -> texts(root).contains("Neuhradený členský príspevok"));
        // Only the new member's messages show, with nothing left from the previous one.
        assertFalse(texts(root).contains("Zmena úradných hodín"));
    }
}
