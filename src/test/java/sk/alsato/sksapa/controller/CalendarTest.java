/*
 * Exercises the calendar filter, the search it runs and the screens it leads to. openCalendar logs
 * in, opens the calendar and fills main and root, which every helper reads, so it must run first.
 * Dates are set with pickDate, the type with pick, and search clicks Search and waits for an
 * expected text. seed reads the server's data by reflection, so tests can add or remove activities
 * before the app fetches them.
 */
package sk.alsato.sksapa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.CalendarSearchType;
import app.data.SearchData;
import app.dialogs.AppPreferences;
import app.util.DateUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import server.ChamberServer;
import sk.alsato.sksapa.AppTestBase;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.activity.ActivitiesFragment;
import sk.alsato.sksapa.controller.activity.ActivityFragment;
import sk.alsato.sksapa.controller.calendar.CalendarFragment;
import sk.alsato.sksapa.controller.test.TestFragment;
import sk.alsato.sksapa.controller.test.TestsFragment;

/** The calendar filter, activities and ad tests. */
@Config(qualifiers = "h3000dp")
public class CalendarTest extends AppTestBase {
    /**
     * Set by openCalendar and read by all helpers.
     */
    private MainActivity main;
    private View root;

    @Before
    public void noFilterKeptFromAnotherTest() {
        // The filter is stored in AppPreferences, which outlives a test, so each test starts from
        // an empty SearchData.
        AppPreferences.INSTANCE.setCalendarSearch(new SearchData());
    }

    private void openCalendar() throws Exception {
        main = logIn("novakova", "Heslo123");
        root = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_calendar);
        // The fragment switch happens asynchronously, so the test waits for CalendarFragment.
        waitFor(() -> currentFragment(main) instanceof CalendarFragment);
    }

    /** Picks a date in the DateSelectDialog the row opens (month from 1); it stays open until OK. */
    private void pickDate(int label, int year, int month, int day) {
        clickText(root, main.getString(label));
        // The row opens its dialog under the tag "DIALOG_FILTER".
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DIALOG_FILTER");
        List<DatePicker> pickers = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), DatePicker.class, pickers);
        // DatePicker months count from 0, so month 6 is passed as 5.
        pickers.get(0).updateDate(year, month - 1, day);
        ShadowLooper.idleMainLooper();
        // Changing the date alone must not close the dialog.
        assertTrue(dialog.getDialog().isShowing());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After OK and an idle main looper, the dialog fragment must be removed.
        assertFalse(dialog.isAdded());
    }

    /** The stand-in server's data (the published activities are no member's). */
    private JSONObject seed() throws Exception {
        // The private field seed is read by reflection. The returned object is changed in place,
        // so edits affect what the server answers next.
        Field seed = ChamberServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JSONObject) seed.get(server);
    }

    private void search(String shown) {
        clickText(root, main.getString(R.string.Search));
        waitFor(() -> texts(root).contains(shown));
    }

    @Test
    public void filterIsKeptAndGoesOnToTheAdTestsItFinds() throws Exception {
        openCalendar();
        pickDate(R.string.SelectDate_DateFrom, 2027, 1, 1);
        pickDate(R.string.SelectDate_DateTo, 2027, 6, 30);
        clickText(root, main.getString(R.string.Calendar_Type));
        pick(main, main.getString(R.string.Calendar_TypeAdTest));
        // The filter rows show the picked dates in day.month.year form.
        assertTrue(texts(root).contains("01.01.2027") && texts(root).contains("30.06.2027"));
        search("Test z odborného časopisu: Prevencia pádov");
        // With the ad test type chosen, the search leads to TestsFragment, and a test outside the
        // picked range must be absent.
        assertTrue(currentFragment(main) instanceof TestsFragment);
        assertFalse(texts(root).contains("Hygiena rúk"));
        // The filter is kept in AppPreferences with its type id and both dates.
        SearchData kept = AppPreferences.INSTANCE.getCalendarSearch();
        assertEquals(CalendarSearchType.SearchCalendarTypeAdTest.getId(), (long) kept.getTypeId());
        assertEquals("2027-01-01", DateUtils.formatDate(kept.getDateFrom(), "yyyy-MM-dd", ""));
        assertEquals("2027-06-30", DateUtils.formatDate(kept.getDateTo(), "yyyy-MM-dd", ""));
    }

    @Test
    public void adTestOpened() throws Exception {
        openCalendar();
        clickText(root, main.getString(R.string.Calendar_Type));
        pick(main, main.getString(R.string.Calendar_TypeAdTest));
        search("E-learningový test: Hygiena rúk");
        clickText(root, "E-learningový test: Hygiena rúk");
        waitFor(() -> currentFragment(main) instanceof TestFragment && texts(root).contains("T-2026-071"));
        assertTrue(texts(root).contains("1.3.2026 - 31.12.2026"));
        assertTrue(texts(root).contains("Testy sústavného vzdelávania."));
    }

    @Test
    public void activitiesFoundNewestFirst() throws Exception {
        openCalendar();
        search("Odborný seminár pôrodných asistentiek");
        assertTrue(currentFragment(main) instanceof ActivitiesFragment);
        String shown = texts(root);
        // indexOf positions in the shown text check newest-first order, because an earlier index
        // means higher on screen.
        assertTrue(shown.indexOf("Celoslovenská konferencia sestier 2027") < shown.indexOf("Workshop: Paliatívna starostlivosť v praxi"));
        assertTrue(shown.indexOf("Seminár: Hojenie chronických rán") < shown.indexOf("Odborný seminár pôrodných asistentiek"));
    }

    @Test
    public void activitiesComeInPages() throws Exception {
        JSONArray activities = seed().getJSONArray("activities");
        for (int i = 0; i < 55; i++) {
            // Each copy goes through toString and a new JSONObject, so setting its id (100 to 154)
            // leaves the original record unchanged.
            activities.put(new JSONObject(activities.getJSONObject(3).toString()).put("id", 100 + i));
        }
        openCalendar();
        search("Celoslovenská konferencia sestier 2027");
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, RecyclerView.class, lists);
        RecyclerView.Adapter<?> shown = lists.get(0).getAdapter();
        // The first page holds 50 rows.
        assertEquals(50, shown.getItemCount());
        lists.get(0).scrollToPosition(49); // the last row asks for the next page
        // After the next page loads, all 59 rows are shown.
        waitFor(() -> shown.getItemCount() == 59);
    }

    @Test
    public void noActivityFoundShowsTheEmptyMessage() throws Exception {
        openCalendar();
        // A from-date later than every activity leaves nothing to find. search waits for the empty
        // message, so the wait itself is the check.
        pickDate(R.string.SelectDate_DateFrom, 2030, 1, 1);
        search(main.getString(R.string.Activities_Norecord));
    }

    @Test
    public void activityOpened() throws Exception {
        openCalendar();
        search("Celoslovenská konferencia sestier 2027");
        clickText(root, "Celoslovenská konferencia sestier 2027");
        waitFor(() -> currentFragment(main) instanceof ActivityFragment && texts(root).contains("A-2027-011"));
        String shown = texts(root);
        for (String text : new String[]{"Konferencia", "13.5.2027 - 14.5.2027", "Bratislava, Hotel Bratislava, kongresová sála",
                "https://komora.example.sk/podujatia"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void activityTheServerNoLongerHasShowsThatAndGoesBack() throws Exception {
        openCalendar();
        search("Celoslovenská konferencia sestier 2027");
        // The activity is removed after the list is shown but before its detail is opened.
        seed().getJSONArray("activities").remove(0); // gone meanwhile
        clickText(root, "Celoslovenská konferencia sestier 2027");
        waitFor(() -> dialogText() != null && dialogText().contains(main.getString(R.string.Activity_NotExist)));
        clickDialog("OK");
        // Confirming the error returns to the list.
        assertTrue(currentFragment(main) instanceof ActivitiesFragment);
    }

    @Test
    public void searchWithoutTheServerShowsAnErrorAndGoesBack() throws Exception {
        openCalendar();
        // With the server stopped, the search shows an error dialog, and OK returns to the filter
        // instead of a result list.
        server.stop();
        clickText(root, main.getString(R.string.Search));
        waitFor(() -> dialogText() != null);
        clickDialog("OK");
        assertTrue(currentFragment(main) instanceof CalendarFragment);
    }
}
