package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import app.dialogs.AppPreferences;
import app.dialogs.AppState;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.person.PersonFragment;

/** Issue 5: own profile (J7), its addresses, e-mails and phones (J8-J10), code lists (J25). */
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

    private EditText field(int index) {
        List<EditText> fields = new ArrayList<>();
        collect(root, EditText.class, fields);
        return fields.get(index);
    }

    /** Sends the form, confirms the success message and refreshes the profile it returns to. */
    private void sendAndRefresh(String shown) throws Exception {
        clickText(root, main.getString(R.string.Person_SendChange));
        waitFor(() -> dialogText() != null && dialogText().contains(main.getString(R.string.Person_SendChangeSuccess)));
        clickDialog("OK");
        assertTrue(currentFragment(main) instanceof PersonFragment);
        pullToRefresh(root);
        waitFor(() -> texts(root).contains(shown));
    }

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
        for (String text : new String[]{"S1234567", "Hlavná", "Korešpondenčná adresa", "jana.novakova@example.sk", "+421 905 123 456",
                "Riadne členstvo", "Univerzitná nemocnica Bratislava"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void offlineTheProfileComesFromTheLocalDatabase() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        server.stop();
        AppPreferences.INSTANCE.setAppState(AppState.AppStateOffline);
        openFromDrawer(main, R.id.nav_person);
        waitFor(() -> texts(root).contains("Mgr. Jana Nováková PhD.") && texts(root).contains("jana.novakova@example.sk"));
        assertNull(dialogText());
    }

    @Test
    public void addressAddedThroughTheForm() throws Exception {
        openProfile();
        tapInRow(root, main.getString(R.string.Contact_Address), R.id.view_header2_btn_add);
        field(0).setText("Nová");
        field(1).setText("77");
        field(2).setText("3");
        field(3).setText("01001");
        clickText(root, main.getString(R.string.City));
        pick(main, "Žilina");
        clickText(root, main.getString(R.string.Country));
        pick(main, "Slovensko");
        clickText(root, main.getString(R.string.Type));
        pick(main, "Prechodný pobyt");
        sendAndRefresh("Nová");
        JSONObject address = stored("addresses", "street", "Nová");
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
        sendAndRefresh("Mlynská");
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
        clickText(root, main.getString(R.string.Person_SendChange));
        System.out.println("MISSING " + texts(root) + " " + dialogText());
        assertNull(dialogText());
        assertEquals(2, server.getMember("novakova").getJSONObject("person").getJSONObject("emails").getJSONArray("data").length());
    }

    @Test
    public void deleteFromTheProfileRemovesItOnTheServer() throws Exception {
        openProfile();
        tapInRow(root, "+421 905 123 456", R.id.reg_cell6_btn_delete);
        waitFor(() -> !texts(root).contains("+421 905 123 456"));
        assertNull(stored("phones", "phone", "+421 905 123 456"));
    }

    @Test
    public void codeListFromTheServerIsSearched() throws Exception {
        openProfile();
        tapInRow(root, "Mierová", R.id.reg_cell9_btn_edit);
        clickText(root, main.getString(R.string.City));
        android.content.Intent request = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        System.out.println("REQ " + request);
    }
}
