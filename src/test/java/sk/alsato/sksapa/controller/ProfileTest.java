/*
 * Checks the member's own profile, including online and offline reading, adding, editing and
 * deleting addresses, e-mails and phones, form validation, a server code list and the contacts
 * screen. Forms are filled by field index and by pick, then sent with sendAndRefresh. stored then
 * looks up what the server now holds for the member. The code list runs as a separate activity
 * whose result is handed back to the form by hand.
 */
package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.dialogs.AppPreferences;
import app.dialogs.AppState;
import host.StartApp;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.contact.ContactFragment;
import sk.alsato.sksapa.controller.person.EmailFragment;
import sk.alsato.sksapa.controller.person.PersonFragment;

/** Own profile, its addresses, e-mails and phones, and code lists. */
@Config(qualifiers = "h3000dp")
public class ProfileTest extends AppTestBase {
    private MainActivity main;
    private View root;

    private void openProfile() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_person);
        waitFor(() -> currentFragment(main) instanceof PersonFragment && texts(root).contains("Mgr. Jana Nováková PhD."));
    }

    /**
     * Indexes count EditTexts under root in traversal order, so they depend on the form's layout.
     */
    private EditText field(int index) {
        List<EditText> fields = new ArrayList<>();
        collect(root, EditText.class, fields);
        return fields.get(index);
    }

    /** Sends the form, confirms the success message and refreshes the profile it returns to. */
    private void sendAndRefresh(String shown) throws Exception {
        // The success dialog's OK returns to the profile. A pull to refresh reloads it, and the
        // changed value must then be shown.
        clickText(root, main.getString(R.string.Person_SendChange));
        waitFor(() -> dialogText() != null && dialogText().contains(main.getString(R.string.Person_SendChangeSuccess)));
        clickDialog("OK");
        assertTrue(currentFragment(main) instanceof PersonFragment);
        pullToRefresh(root);
        waitFor(() -> texts(root).contains(shown));
    }

    /**
     * Searches the member's person record, in the kind's data array, for the first record whose
     * key holds value. optString gives an empty string for a missing key, so such records never
     * match. Returns null when nothing matches.
     */
    private JSONObject stored(String kind, String key, String value) throws Exception {
        JSONArray records = server.getMember("novakova").getJSONObject("person").getJSONObject(kind).getJSONArray("data");
        for (int i = 0; i < records.length(); i++) {
            if (value.equals(records.getJSONObject(i).optString(key))) return records.getJSONObject(i);
        }
        return null;
    }

    @Test
    public void ownProfileShowsTheServersData() throws Exception {
        openProfile();
        String shown = texts(root);
        for (String text : new String[]{"S1234567", "Hlavná 1520/12", "Korešpondenčná adresa", "jana.novakova@example.sk", "+421 905 123 456",
                "Riadne členstvo", "Univerzitná nemocnica Bratislava", "82108"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void offlineTheProfileComesFromTheLocalDatabase() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        // The server is stopped and the app set offline before the profile opens. The profile must
        // still show name and e-mail from the local database, with no error dialog.
        server.stop();
        AppPreferences.INSTANCE.setAppState(AppState.AppStateOffline);
        openFromDrawer(main, R.id.nav_person);
        waitFor(() -> texts(root).contains("Mgr. Jana Nováková PhD.") && texts(root).contains("jana.novakova@example.sk"));
        assertNull(dialogText());
    }

    @Test
    public void addressAddedThroughTheForm() throws Exception {
        openProfile();
        // Taps the add button in the address header row.
        tapInRow(root, main.getString(R.string.Contact_Address), R.id.view_header2_btn_add);
        field(0).setText("Kvetná");
        field(1).setText("77");
        field(2).setText("3");
        // Fields in order: street, number, the part after the slash, and zip, which together are
        // shown as "Kvetná 77/3".
        field(3).setText("01001");
        clickText(root, main.getString(R.string.City));
        pick(main, "Žilina");
        clickText(root, main.getString(R.string.Country));
        pick(main, "Slovensko");
        clickText(root, main.getString(R.string.Type));
        pick(main, "Prechodný pobyt");
        sendAndRefresh("Kvetná 77/3");
        JSONObject address = stored("addresses", "street", "Kvetná");
        // The picked city and address type are stored as their code ids.
        assertEquals(3, address.getLong("city_id"));
        assertEquals(2, address.getLong("address_type_id"));
        assertEquals("01001", address.getString("zip"));
    }

    @Test
    public void addressEditedThroughTheForm() throws Exception {
        openProfile();
        tapInRow(root, "Mierová", R.id.reg_cell9_btn_edit);
        assertEquals("Mierová", field(0).getText().toString());
        field(0).setText("Mlynská");
        sendAndRefresh("Mlynská 88/5");
        // Editing keeps the record's id, and the count stays at two, so the record was replaced
        // rather than added.
        assertEquals(1002, stored("addresses", "street", "Mlynská").getLong("id"));
        assertEquals(2, server.getMember("novakova").getJSONObject("person").getJSONObject("addresses").getJSONArray("data").length());
    }

    @Test
    public void emailEditedThroughTheForm() throws Exception {
        openProfile();
        tapInRow(root, "novakova@nemocnica.example.sk", R.id.reg_cell6_btn_edit);
        field(0).setText("jana@komora.example.sk");
        clickText(root, main.getString(R.string.Type));
        pick(main, "Súkromný");
        sendAndRefresh("jana@komora.example.sk");
        JSONObject email = stored("emails", "email", "jana@komora.example.sk");
        assertEquals(2002, email.getLong("id"));
        // The picked type is stored as its id, and the e-mail keeps its id.
        assertEquals(1, email.getLong("email_type_id"));
    }

    @Test
    public void phoneAddedThroughTheForm() throws Exception {
        openProfile();
        tapInRow(root, main.getString(R.string.Phone), R.id.view_header2_btn_add);
        field(0).setText("+421 2 5555 1234");
        clickText(root, main.getString(R.string.Type));
        pick(main, "Pevná linka");
        sendAndRefresh("+421 2 5555 1234");
        assertEquals(2, stored("phones", "phone", "+421 2 5555 1234").getLong("phone_type_id"));
    }

    @Test
    public void missingRequiredValueKeepsTheFormAndMarksIt() throws Exception {
        openProfile();
        tapInRow(root, main.getString(R.string.Email), R.id.view_header2_btn_add);
        // Sending the empty e-mail form must not leave it.
        clickText(root, main.getString(R.string.Person_SendChange));
        List<TextView> marked = new ArrayList<>();
        collect(root, TextView.class, marked);
        // Keeps only views marked by a hint or content description of "ERROR".
        marked.removeIf(view -> !"ERROR".equals(String.valueOf(view.getHint())) && !"ERROR".equals(String.valueOf(view.getContentDescription())));
        assertEquals(2, marked.size()); // the e-mail and its type
        assertTrue(currentFragment(main) instanceof EmailFragment);
        // The server still holds two e-mails, so nothing was sent.
        assertEquals(2, server.getMember("novakova").getJSONObject("person").getJSONObject("emails").getJSONArray("data").length());
    }

    @Test
    public void deleteFromTheProfileRemovesItOnTheServer() throws Exception {
        openProfile();
        tapInRow(root, "+421 905 123 456", R.id.reg_cell6_btn_delete);
        // The deleted phone disappears while the rest of the profile stays shown.
        waitFor(() -> !texts(root).contains("+421 905 123 456") && texts(root).contains("jana.novakova@example.sk"));
        assertNull(stored("phones", "phone", "+421 905 123 456"));
    }

    @Test
    public void codeListFromTheServerIsSearchedAndThePickGoesBackToTheForm() throws Exception {
        openProfile();
        tapInRow(root, "Mierová", R.id.reg_cell9_btn_edit);
        clickText(root, main.getString(R.string.City));
        // The City click starts a code-list activity for a result, which Robolectric only records.
        // The intent is taken and started with StartApp.start.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity list = StartApp.start(request);
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> texts(listRoot).contains("Bratislava"));
        List<EditText> search = new ArrayList<>();
        collect(listRoot, EditText.class, search);
        search.get(0).setText("pre");
        // Typing "pre" filters the list server-side until only matching cities remain.
        waitFor(() -> !texts(listRoot).contains("Bratislava") && texts(listRoot).contains("Prešov"));
        clickText(listRoot, "Prešov");
        // The chosen city comes back as codeId 6.
        assertEquals(6, shadowOf(list).getResultIntent().getLongExtra("codeId", 0));
        // The result is handed to main by hand, and the main looper is idled so the form shows the
        // chosen city.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(texts(root).contains("Prešov"));
    }

    @Test
    public void theContactsScreenEnteredFromTheProfileKeepsItsErrorMessage() throws Exception {
        openProfile();
        openFromDrawer(main, R.id.nav_contact);
        waitFor(() -> currentFragment(main) instanceof ContactFragment && texts(root).contains("Regionálna komora sestier Bratislava"));
        // The server is stopped only after the contacts have loaded, so the refresh is what fails.
        server.stop();
        pullToRefresh(root);
        waitFor(() -> dialogText() != null); // the contacts' error dialog: the profile left its listener in place
    }
}
