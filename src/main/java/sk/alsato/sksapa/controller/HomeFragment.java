package sk.alsato.sksapa.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.dialogs.AppPreferences;
import app.search.SearchFragment;
import app.ui4.HomeNavDirections;
import app.viewmodel.MainViewModel;

import androidx.navigation.fragment.NavHostFragment;

import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.user.LoginActivity;

/**
 * Domovský fragment s dlaždicami pre prechod do jednotlivých častí aplikácie
 *
 */
public final class HomeFragment extends SearchFragment {

    /**
     * Scoped to the activity, so this is the same MainViewModel instance that MainActivity uses;
     * assigned in onViewCreated.
     */
    private MainViewModel viewModel;

    /**
     * Volá sa pri obnovení fragmentu, zatiaľ nevykonáva nič
     */
    private void onRefresh() {
    }

    /**
     * Odhlási užívateľa
     */
    private void logout() {
        // The session is cleared before the login screen opens, so MainActivity's hasSession
        // checks see no session while login is shown.
        AppPreferences.INSTANCE.clearSession();
        viewModel.setMenuTitle(R.string.Menu_Home);
        // The login screen is started from the activity with HOME_REQUEST_CODE, so
        // MainActivity.onActivityResult gets the result: OK refreshes the top fragment, anything
        // else finishes the activity.
        if (getActivity() != null)
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), MainActivity.HOME_REQUEST_CODE);
    }

    /**
     * Dialog pre potvrdenie odhlásenia
     */
    private void showLogoutDialog() {
        // Needs an attached activity; the negative button does nothing but close the dialog.
        new AlertDialog.Builder(getActivity())
                .setNegativeButton(R.string.No, (dialog, which) -> {
                })
            .setPositiveButton(R.string.Yes, (dialog, which) -> {
                HomeFragment.this.logout();
            })
            .setTitle(AppPreferences.INSTANCE.getCurrentUserName())
            .setMessage(R.string.AlertLogout)
            .show();
    }

    /**
     * Spustí fragment s údajmi o osobe
     */
    private void openPerson() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavPerson());
    }

    /**
     * Spustí fragment s evidenčnými kartami
     */
    private void openRegCard() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavRegCard());
    }

    /**
     * Spustí fragment so správami
     */
    private void openMessage() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavMessage());
    }

    /**
     * Spustí fragment s kontaktmi
     */
    private void openContact() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavContact());
    }

    /**
     * Spustí fragment s kalendárom
     */
    private void openCalendar() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavCalendar());
    }

    /**
     * Spustí fragment pre učebné texty
     */
    private void openEducation() {
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.Companion.toNavEducation());
    }

    /**
     * Wires the tile clicks and sizes all tiles from the screen height and the text size of the
     * person tile.
     */
    private void bindButtons(View v) {

        (v.findViewById(R.id.home_btn_person))
                .setOnClickListener(btn -> openPerson());

        (v.findViewById(R.id.home_btn_reg_card))
                .setOnClickListener(btn -> openRegCard());

        (v.findViewById(R.id.home_btn_message))
                .setOnClickListener(btn -> openMessage());

        (v.findViewById(R.id.home_btn_contact))
                .setOnClickListener(btn -> openContact());

        (v.findViewById(R.id.home_btn_calendar))
                .setOnClickListener(btn -> openCalendar());

        (v.findViewById(R.id.home_btn_education))
                .setOnClickListener(btn -> openEducation());

        // One-thirteenth of the screen height, truncated, becomes the icon size, e.g. 2340 px
        // gives 180 px.
        int h = getResources().getDisplayMetrics().heightPixels;
        int h2 = h / 13;

        // Only the person tile's text is measured; all tiles are assumed to share this base size
        // in px.
        float f = ((TextView)v.findViewById(R.id.home_btn_person_text)).getTextSize();
        float fh = f * 1.2f;
        // Font size is clamped between the base size and 1.2 times it, e.g. base 42 px and icon
        // 180 px give 81.8, cut to 50.4.
        float f2 = h2 / 2.2f;
        if (f2 < f)
            f2 = f;
        if (f2 > fh)
            f2 = fh;

        // Compact when 2.5 lines of base text exceed the icon size, e.g. 800 px height gives 61 px
        // and base 30 px gives 75 > 61, so padding is halved.
        boolean compactMode = f * 2.5 > h2;

        styleButton(v, R.id.home_btn_person,R.id.home_btn_person_text, R.id.home_btn_person_img, h2, f2, compactMode);
        styleButton(v, R.id.home_btn_reg_card,R.id.home_btn_reg_card_text, R.id.home_btn_reg_card_img, h2, f2, compactMode);
        styleButton(v, R.id.home_btn_calendar,R.id.home_btn_calendar_text, R.id.home_btn_calendar_img, h2, f2, compactMode);
        styleButton(v, R.id.home_btn_education,R.id.home_btn_education_text, R.id.home_btn_education_img, h2, f2, compactMode);
        styleButton(v, R.id.home_btn_message,R.id.home_btn_message_text, R.id.home_btn_message_img, h2, f2, compactMode);
        styleButton(v, R.id.home_btn_contact,R.id.home_btn_contact_text, R.id.home_btn_contact_img, h2, f2, compactMode);

        onRefresh();
    }

    private void styleButton(View v, int id_btn, int id_text, int id_icon, int iconSize, float fontSize, boolean compactMode) {
        // ak je málo miesta vertikálne, zmensime padding
        if (compactMode){
            // Half of the bottom padding is applied to all four sides; the view is freshly
            // inflated on each onViewCreated, so the halving does not accumulate.
            int p = ((RelativeLayout)v.findViewById(id_btn)).getPaddingBottom() / 2;
            ((RelativeLayout)v.findViewById(id_btn)).setPadding(p, p, p, p);
        }
        // Set in onViewCreated, before the first layout pass, so the new size is used when the
        // view is first laid out.
        v.findViewById(id_icon).getLayoutParams().width = iconSize;
        v.findViewById(id_icon).getLayoutParams().height = iconSize;
        ((TextView)v.findViewById(id_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_logout)
            showLogoutDialog();

        // Super is called even for the logout item, and its return value is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Vykonáva požiadavky na akcie na základe parametrov
     * @param actionId identifikácia akcie
     * @param extra rozšírený objekt s parametrami
     * @param argument identifikácia argumentu
     * @return výsledok spracovania akcie v nadradenej triede
     */
    @Override
    public boolean executeAction(int actionId, Object extra, Integer argument) {
        // MainActivity sends this code after a successful login; every action is still passed to
        // the base class.
        if (actionId == MainActivity.REFRESH_ACTION_CODE)
            onRefresh();

        return super.executeAction(actionId, extra, argument);
    }

    /**
     * Akcia, ktorá sa vykoná pri vytvorení fragmentu
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before bindButtons and requireNonNull, which throws if the fragment is not
        // attached to an activity.
        super.onViewCreated(view, savedInstanceState);

        // vytvorenie viewModelu
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(MainViewModel.class);

        // vytvorí väzbu na fragment pre odsledovánie udalostí od fragmentu
        viewModel.attachFragment(this);

        super.setPendingIndex(R.string.Menu_Home);
        setHasOptionsMenu(true);

        bindButtons(view);
        setNavigationVisible(false);
    }

    /**
     * Vytvorí menu položky v toolbar okne
     * @param menu objekt pre menu
     * @param inflater objekt, ktorý vytvorí obsah menu
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The home items are inflated first; super may add its own items after them.
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Vytvorí objekt, ktorý spravuje zobrazenie fragmentu
     * @param inflater nafukovač pre layout
     * @param container rodičovský grafický komponent
     * @param savedInstanceState objekt, ktorý obsahuje stav predchádzajúcej inštancie fragmentu
     * @return objekt, ktorý spravuje zobrazenie fragmentu
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
