/*
 * Base for Robolectric tests that drive the real activities with a paused main looper, against a
 * server from StartApp created for each test. Helpers walk the view tree with collect to find
 * texts, rows and buttons, tap them, and then idle the looper so the main-thread work they cause
 * runs. Background threads keep running between idles, so checks on asynchronous results go
 * through waitFor. logIn stores the main activity's controller in home, which tests later use to
 * move that activity to the background.
 */
package sk.alsato.sksapa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import com.google.android.material.navigation.NavigationView;
import host.StartApp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.ChamberServer;
import sk.alsato.sksapa.controller.MainActivity;
import sk.alsato.sksapa.controller.user.LoginActivity;

/** Runs the app as the host does, against the stand-in server started for each test. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected ChamberServer server;

    /**
     * A server is started before every test and stopped after it, so each test works against the
     * server started for it.
     */
    @Before
    public void startServer() {
        server = StartApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds, while the app's background threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        // Runs at most 400 rounds of 20 ms, about 8 seconds of real time, and each round runs
        // whatever the background threads have posted to the main looper.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle and check, so a condition reached in the final round still passes and a
        // timeout fails with a message.
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Launches the app from its manifest and returns the activity then shown (login when no session). */
    protected static Activity launch() throws Exception {
        return StartApp.follow(StartApp.launch(), 2500);
    }

    /** Types user name and password into the login form and presses the login button. */
    protected static void submitLogin(LoginActivity login, String userName, String password) {
        List<EditText> fields = new ArrayList<>();
        collect(login.getWindow().getDecorView(), EditText.class, fields);
        // Relies on the user name field coming before the password field in tree order.
        fields.get(0).setText(userName);
        fields.get(1).setText(password);
        // Idles so the typed text is handled before the button is pressed.
        ShadowLooper.idleMainLooper();
        clickText(login.getWindow().getDecorView(), login.getString(R.string.Login));
    }

    /** Taps the clickable view that holds the given text. */
    protected static void clickText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView view : texts) {
            // The first shown view whose text equals the given text wins; contentEquals compares
            // any CharSequence, including styled text.
            if (text.contentEquals(view.getText()) && view.isShown()) {
                View target = view;
                // Climbs to the nearest clickable ancestor, because a label inside a clickable row
                // may not be clickable itself; when there is none, the topmost view gets the
                // click.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The main activity of the last logIn, to move it through its lifecycle (e.g. to the background). */
    protected ActivityController<MainActivity> home;

    /** Logs in through the form, moving both activities through their lifecycles, and returns home. */
    protected MainActivity logIn(String userName, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's launcher intent, created, started and resumed by setup, as a tap on the app
        // icon would do.
        home = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        MainActivity main = home.get();
        // Runs 2.5 seconds of looper time so startup work posted with a delay gets to ask for the
        // login form.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        answerLogin(main, userName, password);
        return main;
    }

    /** Fills the login form that home asked for, moving both activities through their lifecycles. */
    protected void answerLogin(MainActivity main, String userName, String password) {
        // The login request that main started for a result; clearing it keeps later checks of
        // started activities from returning it.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        // Main is paused and stopped while the login form covers it, in the order Android uses.
        home.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, request).setup();
        submitLogin(login.get(), userName, password);
        waitFor(login.get()::isFinishing);
        // Login is paused before main receives the result and resumes, and is only stopped and
        // destroyed after that, as Android does for a finishing activity on top.
        login.pause();
        shadowOf(main).receiveResult(request, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        home.restart().resume();
        login.stop().destroy();
        // Returns only once the navigation host shows a fragment, so callers can inspect the
        // screen at once.
        waitFor(() -> currentFragment(main) != null);
    }

    /** The id of the navigation destination shown. */
    protected static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Taps an item of the toolbar's menu. */
    protected static void clickMenu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fails with a clear assertion when the item is missing, where performIdentifierAction
        // would only return false.
        assertNotNull(toolbar.getMenu().findItem(itemId));
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button of the dialog shown last that holds the given text. */
    protected static void clickDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The value (1 on, 0 off) the server stores for the member's push token, or -1 if it has none. */
    protected int sentToken(String userName, String token) {
        JSONArray tokens = server.getMember(userName).optJSONArray("notification_tokens");
        // Also returns -1 when the member has no token array at all.
        for (int i = 0; tokens != null && i < tokens.length(); i++) {
            if (token.equals(tokens.optJSONObject(i).optString("token"))) {
                return tokens.optJSONObject(i).optInt("value");
            }
        }
        return -1;
    }

    /** Opens a drawer item as a tap on it would. */
    protected static void openFromDrawer(MainActivity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The fragment the navigation host shows. */
    protected static Fragment currentFragment(AppCompatActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination on
        // screen; the result is null when the activity has no host.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text of the dialog shown last, or null. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so waitFor(() -> dialogText() != null) waits for a
        // dialog that is showing.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        StringBuilder all = new StringBuilder();
        // Hidden views are included here, unlike in texts.
        for (TextView text : texts) {
            all.append(text.getText()).append('\n');
        }
        return all.toString();
    }

    /** Every text the view tree shows. */
    protected static String texts(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        // Each shown text is followed by a newline, so tests can look for two adjacent texts
        // joined by "\n".
        StringBuilder all = new StringBuilder();
        for (TextView text : texts) {
            if (text.isShown()) {
                all.append(text.getText()).append('\n');
            }
        }
        return all.toString();
    }

    /**
     * Walks depth-first in tree order with the root included; this order decides which match
     * clickText and submitLogin take first.
     */
    protected static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the list the caller asked a result of (SelectDataActivity), taps the row with the text, hands the result back. */
    protected static void pick(Activity caller, String text) throws Exception {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Starts the list from the caller's own request so it gets the same extras; the wait
        // covers rows that load in the background.
        Activity list = StartApp.start(request);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains(text));
        clickText(list.getWindow().getDecorView(), text);
        // The list's result code and data are delivered to the caller as if the list had finished.
        shadowOf(caller).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the given id in the list row that shows the text. */
    protected static void tapInRow(View root, String text, int id) {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collect(root, androidx.recyclerview.widget.RecyclerView.class, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            // Only rows attached to the RecyclerView count, so the wanted row must already be laid
            // out.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    list.getChildAt(i).findViewById(id).performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Pulls the screen's list down to refresh it, as the gesture would. */
    protected static void pullToRefresh(View root) throws Exception {
        List<androidx.swiperefreshlayout.widget.SwipeRefreshLayout> layouts = new ArrayList<>();
        collect(root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class, layouts);
        // The listener is private, so it is read by reflection and called directly. This skips the
        // gesture and the spinner, and uses the first SwipeRefreshLayout in the tree.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layouts.get(0))).onRefresh();
        ShadowLooper.idleMainLooper();
    }
}
