/*
 * Checks the member's education cycles. openCycle opens education from the drawer, waits for the
 * closed cycle's row, opens it and waits for one of its records. Sending a certificate is
 * confirmed through confirmSending, which returns the first entry the server recorded in the
 * member's "sent" list. That lets a test check which request arrived.
 */
package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.person.EducationFragment;

/** Education cycles, their credits, results and records, and certificates. */
@Config(qualifiers = "h3000dp")
public class EducationTest extends AppTestBase {
    /**
     * Label of the closed cycle's row, used both to wait for the list and to open the cycle.
     */
    private static final String CLOSED = "1.1.2017 - 31.12.2021";
    private MainActivity main;
    private View root;

    private void openCycle() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_education);
        waitFor(() -> currentFragment(main) instanceof EducationFragment && texts(root).contains(CLOSED));
        clickText(root, CLOSED);
        waitFor(() -> texts(root).contains("Celoslovenská konferencia sestier 2019"));
    }

    /** Confirms the question and waits for the success message; returns what the server sent. */
    private JSONObject confirmSending() throws Exception {
        assertTrue(dialogText().contains(main.getString(R.string.Education_SendCertificateConfirm)));
        clickDialog(main.getString(R.string.Yes));
        waitFor(() -> dialogText() != null && dialogText().contains(main.getString(R.string.Education_SendCertificateSuccess)));
        // Reads entry 0, which holds because each test sends exactly one certificate.
        return server.getMember("novakova").getJSONArray("sent").getJSONObject(0);
    }

    @Test
    public void cyclesNewestFirstAndACycleWithItsCreditsResultAndRecords() throws Exception {
        openCycle();
        String shown = texts(root);
        // The open cycle must be listed above the closed one.
        assertTrue(shown.indexOf("1.1.2022 - 31.12.2026") < shown.indexOf(CLOSED));
        for (String text : new String[]{main.getString(R.string.Education_CycleCreditTitle), main.getString(R.string.Education_Credits5), "65",
                "Splnil", "5.2.2022", main.getString(R.string.Education_CycleEducationTitle), "E-learningový test: Prevencia infekcií"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void certificateOfARecordIsSent() throws Exception {
        openCycle();
        // tapInRow taps the send button inside the record's row.
        tapInRow(root, "Celoslovenská konferencia sestier 2019", R.id.edu_cell3_send_btn);
        JSONObject sent = confirmSending();
        assertEquals("Activity", sent.getString("certificate"));
        // A record's certificate is sent as type "Activity" with the record's id.
        assertEquals(5001, sent.getLong("id"));
    }

    @Test
    public void cycleCertificateIsDownloaded() throws Exception {
        openCycle();
        // The cycle's result row has its own send button, and it sends both the cycle id and the
        // certificate id.
        tapInRow(root, main.getString(R.string.Education_Result4), R.id.edu_cell4_send_btn);
        JSONObject sent = confirmSending();
        assertEquals(301, sent.getLong("cycle_id"));
        assertEquals(701, sent.getLong("id"));
    }

    @Test
    public void cycleTheServerNoLongerHasShowsTheErrorMessage() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_education);
        waitFor(() -> texts(root).contains(CLOSED));
        // The cycles are cleared on the server after the list is shown and before the cycle is
        // opened. Its fetch then finds nothing, and the error message must appear.
        server.getMember("novakova").getJSONObject("person").getJSONObject("cycles").put("data", new JSONArray());
        clickText(root, CLOSED);
        waitFor(() -> dialogText() != null && dialogText().contains(main.getString(R.string.ReadDataResult_Error2)));
    }
}
