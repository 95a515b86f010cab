/*
 * Logs a user in, either with the server or, when the remember box is ticked, against a hash of
 * the credentials kept in the local user repository. Each step runs its blocking call on the disk
 * executor and posts the result to the main-thread executor. The handler there starts the next
 * step: credential login, then an access check, then a profile fetch that stores the hash and
 * finishes the activity. A credential login that fails with status code -100 falls back to the
 * stored check.
 */
package sk.alsato.sksapa.controller.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.data.Account;
import app.api.AuthRepository;
import app.api.ProfileApi;
import app.search.AppExecutors;
import app.competence.data.UserRepository;
import app.databinding.ContentBinding;
import app.dialogs.AppPreferences;
import app.dialogs.ErrorDialog;
import app.model.GroupRecord;
import app.model.TaskRecord;
import app.net.ServiceResult;
import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import app.util.KeyboardHelper;
import app.viewmodel.LoginViewModel;

public final class LoginActivity extends AppCompatActivity {

    /**
     * Holds the bound user name, password, remember flag and progress field that every step reads
     * or updates.
     */
    private LoginViewModel viewModel;
    private ContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The view model is initialized before it is attached to the binding, so the bound views
        // first read its initialized state.
        viewModel.initialize();
        binding.setViewModel(viewModel);
        setupListeners();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void setupListeners() {
        final LoginActivity activity = this;
        binding.contentLayout.setOnClickListener(v -> onLoginButtonClicked(activity, v));
        binding.footer.setOnClickListener(v -> onCancelClicked(activity, v));
        binding.appBar.inputField.setInputType(129);
        // The IME option set here is the same action id that onEditorAction checks, so pressing
        // that key on the password field starts a login.
        binding.appBar.inputField.setImeOptions(6);
        binding.appBar.inputField.setOnEditorActionListener((view, actionId, event) -> onEditorAction(activity, view, actionId, event));
    }

    private static void onLoginButtonClicked(LoginActivity activity, View view) {
        activity.attemptLogin();
    }

    private static void onCancelClicked(LoginActivity activity, View view) {
        activity.onCancel();
    }

    /**
     * Returns true only for that action id, which consumes the event; any other action is left to
     * the default handling.
     */
    private static boolean onEditorAction(LoginActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == 6) {
            activity.attemptLogin();
        }
        return actionId == 6;
    }

    /**
     * The keyboard is hidden either way, but nothing else happens while the view model reports
     * invalid input.
     */
    private void attemptLogin() {
        KeyboardHelper.Companion.hideKeyboard(this);

        if (viewModel.isInputValid()) {
            if (viewModel.getRememberChecked().get()) {
                startStoredLogin();
            } else {
                submitCredentials();
            }
        }
    }

    private void startStoredLogin() {
        viewModel.getProgressField().set(true);
        // The repository lookup is blocking, so it runs on the disk executor rather than the main
        // thread.
        BasicApp.Companion.getInstance().getAppState().getDiskIO().execute(() -> sendStoredLoginRequest(this));
    }

    private static void sendStoredLoginRequest(LoginActivity activity) {
        // The probe record carries the user name and the PBKDF2 hash of the typed password;
        // findFirst returning null means no stored login matched both.
        GroupRecord rec = new GroupRecord();
        rec.setDescription2(hashPassword(activity.viewModel.getUsername().get(), activity.viewModel.getPassword().get()));
        rec.setGroupName(activity.viewModel.getUsername().get());
        TaskRecord result = new UserRepository(null).findFirst(rec);
        // Progress is cleared here on the background thread, before the result is posted to the
        // main thread.
        activity.viewModel.getProgressField().set(false);
        BasicApp.Companion.getInstance().getAppState().getMainThread().execute(() -> handleStoredLoginResult(result, activity));
    }

    private static void handleStoredLoginResult(TaskRecord result, LoginActivity activity) {
        if (result != null) {
            // A match stores a new empty Account as the session and reports the result code back
            // to the caller.
            AppPreferences.INSTANCE.setSession(new Account());
            activity.setResult(-1);
            activity.finish();
        } else {
            new AlertDialog.Builder(activity).setNeutralButton("OK", null).setMessage(R.string.Login_DataNotValid).show();
        }
    }

    private void submitCredentials() {
        String text = viewModel.getUsername().get();
        String text2 = viewModel.getPassword().get();
        requestCredentialLogin(text, text2);
    }

    private void requestCredentialLogin(final String userName, final String password) {
        viewModel.getProgressField().set(true);
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        appExecutors.getDiskIO().execute(() -> sendCredentialRequest(userName, password, this));
    }

    private static void sendCredentialRequest(String userName, String password, LoginActivity activity) {
        ServiceResult result = new AuthRepository().login(userName, password);
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        appExecutors.getMainThread().execute(() -> handleCredentialResult(result, activity));
    }

    private static void handleCredentialResult(ServiceResult result, LoginActivity activity) {
        // Any error or any nonzero state counts as a failed login.
        if (result.isError() || result.getState() != 0) {
            // Only an error with status code -100 switches to the stored check, which sets
            // progress again itself, so the spinner stays on.
            if (result.isError() && result.getStatusCode() == -100) {
                activity.startStoredLogin();
            } else {
                activity.viewModel.getProgressField().set(false);
                ErrorDialog.helper.showError(result, activity, R.string.Login_DataNotValid, false, false);
            }
        } else {
            // The progress flag is not cleared on success, because startServerSession sets it
            // again straight away.
            activity.viewModel.readAuthTokenFinish(result, false, activity);
            activity.startServerSession();
        }
    }

    private void startServerSession() {
        viewModel.getProgressField().set(true);
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        appExecutors.getDiskIO().execute(() -> sendSessionRequest(this));
    }

    private static void sendSessionRequest(LoginActivity activity) {

        ServiceResult result = new ProfileApi().checkUserAllowed();
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        appExecutors.getMainThread().execute(() -> handleSessionResult(result, activity));
    }

    private static void handleSessionResult(ServiceResult result, LoginActivity activity) {
        if (result.isError() || result.getState() != 0) {
            // An error whose state is -103 shows the result's own message with no fallback text;
            // every other failure uses the invalid-data message. Both paths drop the session.
            if (result.isError() && result.getState() == -103) {
                activity.viewModel.getProgressField().set(false);
                AppPreferences.INSTANCE.clearSession();
                ErrorDialog.helper.showError(result, activity, null, false, false);
            } else {
                activity.viewModel.getProgressField().set(false);
                AppPreferences.INSTANCE.clearSession();
                ErrorDialog.helper.showError(result, activity, R.string.Login_DataNotValid, false, false);
            }
        } else {
            activity.viewModel.readAuthTokenFinish(result, false, activity);
            activity.startDataLoad();
        }
    }

    private void startDataLoad() {
        viewModel.getProgressField().set(true);
        BasicApp.Companion.getInstance().getAppState().getDiskIO().execute(() -> loadUserData(this));
    }

    private static void loadUserData(LoginActivity activity) {
        ProfileApi profileApi = new ProfileApi();
        ServiceResult result = profileApi.fetchPerson();

        // The person result goes to the view model before it is checked, so the view model also
        // sees failed fetches.
        activity.viewModel.readUsrPersonFinish(result, null);

        // Only a successful fetch saves the credential hash, which lets the next remembered login
        // find a match.
        if (result.isError() || result.getState() != 0) {
            AppPreferences.INSTANCE.clearSession();
        } else {
            activity.saveLoginSession();
        }

        AppPreferences prefs = AppPreferences.INSTANCE;
        // The notification token is sent only when a session is still present and notifications
        // are both allowed and enabled.
        if (prefs.hasSession() && prefs.isNotificationAllowed() && prefs.isNotificationEnabled()) {
            profileApi.updateNotificationToken(prefs.isNotificationEnabled(), prefs.getNotificationToken());
        }

        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        appExecutors.getMainThread().execute(() -> handleDataLoadResult(activity, result));
    }

    private static void handleDataLoadResult(LoginActivity activity, ServiceResult result) {
        // Progress is cleared before either outcome, so the dialog and the finish both leave the
        // spinner off.
        activity.viewModel.getProgressField().set(false);

        if (result.isError() || result.getState() != 0) {
            ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, false, false);
        } else {
            activity.setResult(-1);
            activity.finish();
        }
    }

    private void saveLoginSession() {
        TaskRecord profileRecord = new TaskRecord();
        // Runs on the disk executor from loadUserData. The hash goes into the name and the user
        // name into the description.
        profileRecord.setName(hashPassword(viewModel.getUsername().get(), viewModel.getPassword().get()));
        profileRecord.setDescription(viewModel.getUsername().get());
        AppPreferences.INSTANCE.setLastUpdated(System.currentTimeMillis());
        UserRepository repository = new UserRepository(null);
        // Deleting before inserting keeps a single stored login, so a new user replaces the
        // previous one.
        repository.deleteAll();
        repository.insert(profileRecord);
    }

    // The stored login keeps a PBKDF2 hash of the password, salted with the user name, never the
    // password itself.
    private static String hashPassword(String userName, String password) {
        try {
            // The user name salts the hash, so equal passwords give different hashes for different
            // users. Example: user "u1" has the salt "sksapa:u1" in UTF-8. With 100000 iterations
            // and a 256-bit key, the output is 32 bytes, which NO_WRAP encodes as 44 Base64
            // characters with no line break. The same inputs always give the same string, which is
            // what the stored lookup compares.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), ("sksapa:" + userName).getBytes(StandardCharsets.UTF_8), 100000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked and leave the calling runnable
            // without any dialog.
            throw new IllegalStateException(e);
        }
    }

    private void onCancel() {
    }

    @Override
    public void onBackPressed() {
        final LoginActivity activity = this;
        // super is not called, so with a session the back press does nothing. Without a session,
        // the user is asked whether to close.
        if (!AppPreferences.INSTANCE.hasSession()) {
            new AlertDialog.Builder(this).setPositiveButton(R.string.Yes, (dialog, which) -> closeActivity(activity, dialog, which)).setNegativeButton(R.string.No, null).setMessage(R.string.CloseApp).show();
        }
    }

    /**
     * Only the Yes button reaches this method; No has a null listener and just dismisses the
     * dialog.
     */
    private static void closeActivity(LoginActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }
}
