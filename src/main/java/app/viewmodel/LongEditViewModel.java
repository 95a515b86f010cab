/*
 * Edits one Session through data-bound fields. openRecord loads the session or creates a new one,
 * and the layout edits name, code, id and active. submit validates and turns progress on, and when
 * the stored session is missing or invalid it calls readAuthToken before startSave. The save runs
 * on the disk IO executor: applyInputs copies the fields into the session, ProfileApi.addPhone
 * sends it, and finishSave reports the result on the main thread. The session field links these
 * steps and must be set before submit.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Objects;

import app.api.ProfileApi;
import callback.ResultCallback;
import app.competence.data.PersonDao;
import app.dao.BaseDao;
import app.dialogs.AppPreferences;
import app.model.Job2;
import app.model.Session;
import app.model.SessionList;
import app.net.ServiceResult;
import app.search.AppExecutors;

import sk.alsato.sksapa.BasicApp;

public final class LongEditViewModel extends BaseReadViewModel {
    private ObservableField<String> name = new ObservableField<>();
    private ObservableField<String> code = new ObservableField<>();
    private ObservableField<Long> id = new ObservableField<>();
    /**
     * Name error text; validate sets it, and the name listener clears it once the name is
     * non-empty.
     */
    private ObservableField<String> error = new ObservableField<>();
    /**
     * Set by validate when id is null or 0, and reset at the start of every validate.
     */
    private ObservableField<String> loading = new ObservableField<>();
    private ObservableBoolean active = new ObservableBoolean();
    /**
     * The session being edited; applyInputs and saveRecord need it non-null.
     */
    private Session session;

    public LongEditViewModel(Application application) {
        super(application);
        // Removes the name error as soon as a non-empty name appears; clearing the name does not
        // bring the error back.
        name.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CharSequence text = getName().get();
                if (text != null && text.length() != 0) {
                    getError().set(null);
                }
            }
        });
    }

    /**
     * No-op returning null, used as readAuthToken's second callback in submit.
     */
    private final Void emptyResult() {
        return null;
    }

    /**
     * Takes the filter list of the first Job2 from PersonDao and finds the session by row id.
     * Summary, title7, end time and status fill the fields, and a missing session empties them.
     * When selectFirst returns null, the fields keep their values.
     */
    private final void loadRecord(long recordId) {
        PersonDao personDao = new PersonDao(null);
        personDao.setDatabase(BaseDao.Companion.getInstance());
        Job2 job = personDao.selectFirst(null);
        if (job != null) {
            SessionList sessions = job.getFilter();
            this.session = sessions != null ? sessions.findByRowId(recordId) : null;
            this.name.set(this.session != null ? this.session.getSummary() : null);
            this.code.set(this.session != null ? this.session.getTitle7() : null);
            this.id.set(this.session != null ? Long.valueOf(this.session.getEndedAt()) : null);
            // Only status 1 shows as active; any other status shows as inactive.
            this.active.set(this.session != null ? this.session.getStatus() == 1 : false);
        }
    }

    /**
     * Hands saveRecord to the disk IO executor and returns null immediately.
     */
    private final Void startSave() {
        AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
        Objects.requireNonNull(appState);
        LongEditViewModel longEditViewModel = this;
        appState.getDiskIO().execute(() -> saveRecord(longEditViewModel));
        return null;
    }

    // Runs in the background: stores the inputs and posts the result back to the main thread.
    private static void saveRecord(LongEditViewModel longEditViewModel) {
        // Fields are copied into the session on the background thread right before addPhone, so
        // later edits do not reach this request.
        longEditViewModel.applyInputs();
        ProfileApi profileApi = new ProfileApi();
        Session session = longEditViewModel.session;
        Objects.requireNonNull(session);
        ServiceResult result = profileApi.addPhone(session);
        AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
        Objects.requireNonNull(appState);
        appState.getMainThread().execute(() -> finishSave(longEditViewModel, result));
    }

    /**
     * Turns off the progress that submit set and forwards the result to the listener, when one
     * exists, with -1 as the second argument.
     */
    private static void finishSave(LongEditViewModel longEditViewModel, ServiceResult result) {
        longEditViewModel.getProgressField().set(false);
        ResultCallback listener = longEditViewModel.getListener();
        if (listener != null) {
            listener.onResult(result, -1);
        }
    }

    /**
     * Start time gets the stored user id, summary gets name, end time gets id, and status becomes
     * 1 when active and 0 otherwise; code is not copied. A null user id or id throws
     * NullPointerException.
     */
    private final void applyInputs() {
        Session session = this.session;
        Objects.requireNonNull(session);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Long userId = appPreferences.getUserId();
        Objects.requireNonNull(userId);
        session.setStartedAt(userId);
        Session session2 = this.session;
        Objects.requireNonNull(session2);
        session2.setSummary(this.name.get());
        Session session3 = this.session;
        Objects.requireNonNull(session3);
        Long value = this.id.get();
        Objects.requireNonNull(value);
        session3.setEndedAt(value.longValue());
        Session session4 = this.session;
        Objects.requireNonNull(session4);
        session4.setStatus(this.active.get() ? 1 : 0);
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableField<String> getError() {
        return this.error;
    }

    public final ObservableBoolean getActive() {
        return this.active;
    }

    public final ObservableField<String> getLoading() {
        return this.loading;
    }

    public final ObservableField<Long> getId() {
        return this.id;
    }

    public final ObservableField<String> getCode() {
        return this.code;
    }

    /**
     * With no id a new Session is created; with an id, loadRecord reads it synchronously.
     */
    public final void openRecord(Long recordId) {
        if (recordId != null) {
            loadRecord(recordId.longValue());
        } else {
            this.session = new Session();
        }
    }

    /**
     * Name and id are checked independently. Name "x" with id 3 returns true. An empty name sets
     * error, and id 0 or null sets loading. Either failure returns false, and both messages can be
     * set together.
     */
    public final boolean validate() {
        getLoading().set(null);
        this.error.set(null);
        boolean valid = true;
        CharSequence text = this.name.get();
        if (text == null || text.length() == 0) {
            getError().set("ERROR");
            valid = false;
        }
        if (getId().get() != null) {
            Long value = getId().get();
            if (value == null || value.longValue() != 0L) {
                return valid;
            }
        }
        getLoading().set("ERROR");
        return false;
    }

    /**
     * A failed validate leaves everything unchanged. Otherwise progress turns on, and startSave
     * runs directly or through readAuthToken, depending on whether the stored session exists and
     * is valid.
     */
    public final void submit(Activity activity) {
        if (validate()) {
            boolean authorized = true;
            getProgressField().set(true);
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            if (appPreferences.getSession() == null || !appPreferences.getSession().isValid()) {
                authorized = false;
            }
            if (authorized) {
                startSave();
            } else {
                readAuthToken(activity, () -> startSave(), () -> emptyResult());
            }
        }
    }
}
