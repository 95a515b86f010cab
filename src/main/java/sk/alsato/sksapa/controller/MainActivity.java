package sk.alsato.sksapa.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import app.api.ProfileApi;
import app.dialogs.AppPreferences;
import app.helper.ActionBarHelper;
import app.net.ServiceResult;
import app.search.AppExecutors;
import app.search.FragmentNavigator;
import app.search.SearchFragment;
import app.ui4.HomeNavDirections;
import app.viewmodel.MainViewModel;

import kotlin.collections.SetsKt;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.user.LoginActivity;

/**
 * Hlavná aktivita s obsahom, ktorá je spúšťaná pri zapnutí aplikácie.
 * Obsahuje hlavné menu zobrazeným v bočnom a integrovaný filter kalendára v spodnom menu.
 *
 */
public final class MainActivity extends AppCompatActivity {

    /** Kód akcie, ktorou sa fragmentu oznámi, že má obnoviť obsah */
    public final static int REFRESH_ACTION_CODE = 2000;

    /** Kód požiadavky pre spustenie prihlasovacej aktivity */
    public final static int HOME_REQUEST_CODE = 1000;

    /** viewModel pre udalosti zo základného screénu */
    private MainViewModel viewModel;

    private DrawerLayout drawerLayout;      // bočné menu hlavných možností
    private BottomNavigationView bottomNavigation;
    /**
     * Built in setupNavigation during onCreate and reused by onSupportNavigateUp.
     */
    private AppBarConfiguration appBarConfiguration;

    /**
     * Kept in a field so that the same instance is added in onResume and removed in onPause; the
     * toolbar is updated only while the activity is in the foreground.
     */
    private final NavController.OnDestinationChangedListener navListener =
            (controller, destination, arguments) -> ActionBarHelper.INSTANCE.update(MainActivity.this);


    // podpora pre spúšťanie aplikácie z notifikácie
    private Integer pendingDataType = null;
    /**
     * True between showing the splash and its 1400 ms callback; while true, onResume does not call
     * checkLogin.
     */
    private boolean splashShowing;

    /**
     * Načíta parametre, ktoré môže špecifikovať notifikácia pre spustenie aplikácie
     * (eventuálne pre prechod na konkrétny fragment)
     */
    private void readDataTypeExtra() {
        // No extras means no pending navigation.
        String dataType  = getIntent().getExtras() == null? null : getIntent().getExtras().getString("dataType");
        pendingDataType = null;

        // Only the value "1" sets a pending target; any other value leaves it null.
        if (dataType != null && dataType.length() != 0 && Integer.parseInt(dataType) == 1)
            pendingDataType = 1;
    }

    /**
     * Akcia zabezpečí, aby sa po prihlásení spustil požadovaný fragment
     * (definovaný v parametroch z notifikácie)
     */
    private void handlePendingNavigation() {
        if (pendingDataType == null)
            return;
        if (pendingDataType == 1)
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(HomeNavDirections.Companion
                    .toNavPersonScrollCellType(12L));
        // Cleared after use so the navigation happens once per launch intent.
        pendingDataType = null;
    }

    /**
     * Zabezpečí automatickú navigáciu a zachovanie rozbaľovacieho menu pri spúšťaní aktivity
     */
    private void setupNavigation() {
        // connect toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // nastav typ menu (v onCreate ešte view hostiteľa nemá NavController, preto cez fragment)
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        drawerLayout = findViewById(R.id.drawer_layout);


        // Also given to the bar configuration, together with the drawer.
        Set<Integer> topLevelDestinations =
                SetsKt.setOf(
                        R.id.nav_home,
                        R.id.nav_person,
                        R.id.nav_reg_card,
                        R.id.nav_education,
                        R.id.nav_calendar_filter,
                        R.id.nav_message,
                        R.id.nav_settings,
                        R.id.nav_contact
                );

        // navigácia hore mimo grafu sa nevykoná
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener(() -> false).build();


        // bottom navigation - kalendar
        bottomNavigation = findViewById(R.id.main_bottom_menu);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        if (bottomNavigation != null)
            bottomNavigation.setOnItemSelectedListener(item -> {
                boolean ret = NavigationUI.onNavDestinationSelected(item, navController);

                // The check skips the call when the calendar filter screen is already current; a
                // null current destination still makes the call.
                if (item.getItemId() == R.id.nav_calendar) {
                    if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.nav_calendar_filter)
                        navController.popBackStack(R.id.nav_calendar_filter, false);
                }

                if (item.getItemId() == R.id.nav_message) {
                    if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.nav_message)
                        navController.popBackStack(R.id.nav_message, false);
                }

                // The result of the standard handling is returned, whatever the extra calls did.
                return ret;
            });

        // setup toolbar with navigation
        // (with or without drawer layout)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // setup navigation view
        NavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, navController);

        navView.setNavigationItemSelectedListener(item -> {
            boolean ret = NavigationUI.onNavDestinationSelected(item, navController);

            // The home item also closes the drawer, whether or not the standard handling
            // succeeded.
            if (item.getItemId() == R.id.nav_home){
                navController.popBackStack(R.id.nav_home, false);
                drawerLayout.closeDrawer(GravityCompat.START, true);
            }
            // The container is closed only when the item was handled.
            if (ret) {
                ViewParent parent = navView.getParent();
                if (parent instanceof Openable) {
                    ((Openable) parent).close();
                } else {
                    BottomSheetBehavior bottomSheetBehavior = findBottomSheetBehavior(navView);
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            }

            return ret;
        });

    }

    /** Behavior of the nearest bottom sheet that holds the view, or null */
    private static BottomSheetBehavior findBottomSheetBehavior(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams))
            return view.getParent() instanceof View ? findBottomSheetBehavior((View) view.getParent()) : null;
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        return behavior instanceof BottomSheetBehavior ? (BottomSheetBehavior) behavior : null;
    }

    /**
     * Skryje alebo zobrazí spodné menu
     * @param visible true, ak chceme toto menu zobraziť
     */
    public void setBottomNavVisible(boolean visible){
        if (bottomNavigation != null && bottomNavigation != null)
            bottomNavigation.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    /**
     * Podpora pre navigovanie do nadradeného okna (hore)
     * @return vráti true, ak sa navigácia podarila
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Falls back to the default Up behaviour when the configured handling returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
            || super.onSupportNavigateUp();
    }

    /**
     * Spracuje výsledok aktivity, ktorú aplikácia spustila (napr. Login)
     * @param requestCode kód požiadavky
     * @param resultCode výsledok spustenej aktivity
     * @param data dátový objekt s dodatočnou info
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == HOME_REQUEST_CODE) {
            // Any result other than OK, e.g. leaving the login screen with Back, closes the
            // activity, so the content is not reachable without a login.
            if (resultCode == RESULT_OK) {
                // obnov obsah aktuálneho fragmentu
                viewModel.setMenuTitle(R.string.Menu_Home);
                SearchFragment f = FragmentNavigator.INSTANCE.getTopFragment(this);
                if (f != null)
                    f.executeAction(REFRESH_ACTION_CODE, null, null);
            } else {
                finish();
            }
        }
        else if (requestCode == 1004) {
            // On return from request 1004, the activity closes if no session exists by then.
            if (!AppPreferences.INSTANCE.hasSession())
                finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Vytvorí aktivitu
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Read before any checkLogin call, because checkLogin may consume the pending target.
        readDataTypeExtra();

        // vytvorenie viewModelu
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // The view model outlives a configuration change, so the splash appears only on first
        // creation; the "hideSplash" extra can suppress it.
        boolean showSplash = !viewModel.isInitialized();
        if (showSplash && getIntent().getExtras() != null)
            showSplash = !getIntent().getExtras().getBoolean("hideSplash", false);

        if (showSplash) {
            splashShowing = true;
            findViewById(R.id.splash_screen).setVisibility(View.VISIBLE);
            // checkLogin runs after 1400 ms, and the splash is hidden 600 ms later, 2000 ms after
            // start.
            new Handler().postDelayed(() -> {
                splashShowing = false;

                checkLogin();

                new Handler().postDelayed(() -> findViewById(R.id.splash_screen).setVisibility(View.GONE), 600);
            }, 1400);
        }

        // Runs synchronously here, before the delayed splash callback, so navigation is ready when
        // handlePendingNavigation runs.
        setupNavigation();
        registerFcmToken();
    }

    /**
     * Spúšťa akcie v prípade, keď je aktivita nekatívna
     */
    @Override
    protected void onPause() {
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .removeOnDestinationChangedListener(navListener);

        super.onPause();
    }

    /**
     * Skontroluje platnosť session a spustí požadovaný fragment.
     */
    @Override
    protected void onResume() {
        // počas zobrazenia úvodnej obrazovky sa kontrola spustí až po jej skrytí
        if (!splashShowing)
            checkLogin();

        Navigation.findNavController(this, R.id.nav_host_fragment)
            .addOnDestinationChangedListener(navListener);
        super.onResume();
    }

    /**
     * Skontroluje prihlásenie a v prípade potreby zobrazí prihlasovací formulár
     */
    private void checkLogin() {
        // Initialized is set here too, so after a successful login the next check skips
        // loadDataAndStart and goes straight to pending navigation.
        if (!AppPreferences.INSTANCE.hasSession()) {
            viewModel.setInitialized(true);
            startActivityForResult(new Intent(this, LoginActivity.class), HOME_REQUEST_CODE);
        }
        else if (!viewModel.isInitialized()) {
            // Set before loading so a repeated onResume does not start a second server check.
            viewModel.setInitialized(true);
            loadDataAndStart();
        }
        else
            handlePendingNavigation();
    }

    /**
     * Získa token notifikácií pre zariadenie
     */
    private void registerFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
            // A failed task leaves the stored token unchanged.
            if (!task.isSuccessful()) return;

            String newToken = (String) task.getResult();

            // Stored even without a session, so it is available once the user logs in.
            AppPreferences.INSTANCE.setNotificationToken(newToken);

            // poslem obnovu tokena
            if (AppPreferences.INSTANCE.hasSession()
                    && AppPreferences.INSTANCE.needsNotificationTokenUpdate()
                    && AppPreferences.INSTANCE.isAppNotificationEnabled()) {
                AppExecutors ex = BasicApp.Companion.getInstance().getAppState();
                // The network call runs on the disk IO executor, off the main thread.
                ex.getDiskIO().execute(() -> {
                    ProfileApi api = new ProfileApi();
                    api.updateNotificationToken(AppPreferences.INSTANCE.isAppNotificationEnabled(),
                            AppPreferences.INSTANCE.getNotificationToken());
                });
            }
        });
    }

    /**
     * Overí na serveri, či má užívateľ povolený prístup
     */
    private void loadDataAndStart() {
        viewModel.getProgressField().set(true);

        AppExecutors ex = BasicApp.Companion.getInstance().getAppState();
        // run the potentially long operation in a background thread
        ex.getDiskIO().execute(() -> {
            ServiceResult result = new ProfileApi().checkUserAllowed();

            // kontrola vysledku operacie by mala byt robena v hlavnom threade
            ex.getMainThread().execute(() -> {
                // Any other error is treated like success and continues to pending navigation.
                if (result.isError() && result.getState() == -103) {       // nie je povoleny pristup

                        viewModel.getProgressField().set(false);
                        // The session is cleared before the dialog, so hasSession is false while
                        // it is shown.
                        AppPreferences.INSTANCE.clearSession();

                        AlertDialog.Builder db = new AlertDialog.Builder(MainActivity.this);

                        // Not cancelable, so only OK leads on; it opens the login with
                        // HOME_REQUEST_CODE, and a non-OK result then finishes the activity.
                        db.setCancelable(false);

                        db.setNeutralButton("OK",
                                (d, w) -> startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), HOME_REQUEST_CODE));

                        db.setMessage(result.getErrorText());
                        db.show();
                }
                else {
                    viewModel.getProgressField().set(false);
                    handlePendingNavigation();
                }
            });
        });
    }
}
