/*
 * Shows the settings screen inside the navigation host, sharing the activity-scoped MainViewModel2
 * with the other screens of that activity. The push switch and the sync entry are hidden when
 * there is no session, and the push switch is also hidden when there is no notification token.
 * Logout from the options menu clears the session and opens LoginActivity with request code 1000.
 * On return, a new session refreshes the view model, while no session finishes the host activity.
 */
package sk.alsato.sksapa.controller.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.SettingsBinding;
import app.dialogs.AppPreferences;
import app.search.SearchFragment;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.info.InfoActivity;
import app.viewmodel.MainViewModel2;

public final class SettingsFragment extends SearchFragment {

    private SettingsBinding binding;
    /**
     * Taken from the host activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    private MainViewModel2 viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        String title = getString(R.string.Settings_Title);
        super.setTitle(title);
        super.setPendingIndex(R.string.Menu_Settings);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean tapped = item.getItemId() == R.id.menu_logout;
        if (tapped) {
            confirmLogout();
        }
        // The logout item is still passed to super after the dialog opens, so the superclass sees
        // every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(MainViewModel2.class);
        // The fragment is attached before refreshStates, so the refresh runs with this fragment
        // known to the view model.
        viewModel.attachFragment(this);
        viewModel.refreshStates();

        viewModel.setCallback(getActionListener());
        String title = getString(R.string.ReadDataResult_Error2);
        setQuery(title);

        // Bound only after the view model has been obtained and refreshed, so the binding
        // expressions see its current state.
        binding.setViewModel(viewModel);
        setupButtons();
        setNavigationVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_menu_logout, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupButtons() {
        TextView title;
        View.OnClickListener listener;

        // Only the info box loses its separator line, while both boxes get the gray title colour
        // below.
        binding.infoBox.separatorView.setVisibility(View.GONE);
        title = binding.infoBox.getRoot().findViewById(R.id.view_button_box1_title);
        title.setTextColor(getResources().getColor(R.color.COLOR_GRAY1));

        // The same title id is looked up inside each included layout, so each box's own title is
        // recoloured.
        title = binding.infoContainer.findViewById(R.id.view_button_box1_title);
        title.setTextColor(getResources().getColor(R.color.COLOR_GRAY1));

        listener = v -> onInfoClicked(this, v);
        binding.infoBox.getRoot().setOnClickListener(listener);

        listener = v -> onNavigateClicked(this, v);
        binding.infoContainer.setOnClickListener(listener);

        final AppPreferences preferences = AppPreferences.INSTANCE;

        // The push switch needs both an active session and a non-null notification token.
        final boolean showPush = preferences.hasSession() && preferences.getNotificationToken() != null;
        if (!showPush) {
            binding.infoSwitch.setVisibility(View.GONE);
        }

        final boolean showNavigate = preferences.hasSession();
        if (!showNavigate) {
            binding.infoContainer.setVisibility(View.GONE);
        }
    }

    private static void onInfoClicked(SettingsFragment activity, View view) {
        activity.openInfo();
    }

    private static void onNavigateClicked(SettingsFragment activity, View view) {
        activity.navigateHome();
    }

    // Request code 1000 belongs to the login screen opened on logout.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes skip this branch and go straight to the superclass.
        if (requestCode == 1000) {
            if (AppPreferences.INSTANCE.hasSession()) {
                viewModel.refreshStates();
            } else {
                Activity activity = getActivity();
                // getActivity returns null once the fragment is detached, so finish is only called
                // when a host exists.
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void navigateHome() {
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_settings_to_nav_sync);
    }

    private void openInfo() {
        Intent intent = new Intent(getActivity(), InfoActivity.class);
        startActivity(intent);
    }

    private void confirmLogout() {
        final SettingsFragment activity = this;

        // The dialog title shows the current user name, and the No button does nothing.
        new AlertDialog.Builder(getActivity()).setNegativeButton(R.string.No, (dialog, which) -> onLogoutCancelled(dialog, which)).setPositiveButton(R.string.Yes, (dialog, which) -> onLogoutConfirmed(activity, dialog, which)).setTitle(AppPreferences.INSTANCE.getCurrentUserName()).setMessage(R.string.AlertLogout).show();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which) {
    }

    private static void onLogoutConfirmed(SettingsFragment activity, DialogInterface dialog, int which) {
        activity.restartLogin();
    }

    private void restartLogin() {
        // The session is cleared before the login screen opens. Returning without logging in
        // leaves hasSession false, and onActivityResult then finishes the host.
        AppPreferences.INSTANCE.clearSession();
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1000);
    }
}
