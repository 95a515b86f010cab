/*
 * Edits one EventRecord through data-bound fields. openRecord either loads the record or starts a
 * new one, and the layout reads and writes name, code, id and active. submit runs validate and
 * turns progress on. When the stored session is missing or invalid, it goes through readAuthToken
 * first. startSave then moves saveRecord to the disk IO executor, which copies the fields into the
 * record, sends it with ProfileApi.addEmail and posts finishSave to the main thread. Every step
 * after openRecord relies on the shared record field.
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
import app.model.EventList;
import app.model.EventRecord;
import app.model.Job2;
import app.net.ServiceResult;
import app.search.AppExecutors;

import sk.alsato.sksapa.BasicApp;

public final class IntEditViewModel extends BaseReadViewModel {
    private ObservableField<String> name = new ObservableField<>();
    private ObservableField<String> code = new ObservableField<>();
    private ObservableField<Integer> id = new ObservableField<>();
    /**
     * Message for an empty name: validate sets it, and the name listener clears it once text is
     * entered.
     */
    private ObservableField<String> error = new ObservableField<>();
    /**
     * Message that validate sets when id is null or 0; each validate resets it to null first.
     */
    private ObservableField<String> loading = new ObservableField<>();
    private ObservableBoolean active = new ObservableBoolean();
    /**
     * Null until openRecord runs; applyInputs and saveRecord throw NullPointerException if it is
     * still null.
     */
    private EventRecord record;

    public IntEditViewModel(Application application) {
        super(application);
        // Clears the name error as soon as the name is non-empty, so the message goes away while
        // the user types; emptying the name does not set it again.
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
     * Returns null; submit passes it as the second callback of readAuthToken.
     */
    private final Void emptyResult() {
        return null;
    }

    /**
     * Finds the record by start time in the summary of the first Job2 that PersonDao returns and
     * fills the fields from it. A missing record clears them and sets active to false. If
     * selectFirst returns null, nothing changes.
     */
    private final void loadRecord(long recordId) {
        PersonDao personDao = new PersonDao(null);
        personDao.setDatabase(BaseDao.Companion.getInstance());
        Job2 job = personDao.selectFirst(null);
        if (job != null) {
            EventList events = job.getSummary();
            this.record = events != null ? events.findByStartTime(recordId) : null;
            this.name.set(this.record != null ? this.record.getTitle8() : null);
            this.code.set(this.record != null ? this.record.getLocation() : null);
            // The record's color is edited through id, and only priority 1 shows as active.
            this.id.set(this.record != null ? Integer.valueOf(this.record.getColor()) : null);
            this.active.set(this.record != null ? this.record.getPriority() == 1 : false);
        }
    }

    /**
     * Queues saveRecord on the disk IO executor and returns at once; progress stays on until
     * finishSave runs.
     */
    private final Void startSave() {
        AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
        Objects.requireNonNull(appState);
        IntEditViewModel intEditViewModel = this;
        appState.getDiskIO().execute(() -> saveRecord(intEditViewModel));
        return null;
    }

    // Runs in the background: stores the inputs and posts the result back to the main thread.
    private static void saveRecord(IntEditViewModel intEditViewModel) {
        // Inputs are copied on the background thread just before the request, so the record sent
        // holds the field values at that moment.
        intEditViewModel.applyInputs();
        ProfileApi profileApi = new ProfileApi();
        EventRecord eventRecord = intEditViewModel.record;
        Objects.requireNonNull(eventRecord);
        ServiceResult result = profileApi.addEmail(eventRecord);
        AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
        Objects.requireNonNull(appState);
        appState.getMainThread().execute(() -> finishSave(intEditViewModel, result));
    }

    /**
     * Ends the progress that submit started and passes the result to the listener, if one is set,
     * with -1 as the second argument.
     */
    private static void finishSave(IntEditViewModel intEditViewModel, ServiceResult result) {
        intEditViewModel.getProgressField().set(false);
        ResultCallback listener = intEditViewModel.getListener();
        if (listener != null) {
            listener.onResult(result, -1);
        }
    }

    /**
     * Writes the form into record: end time gets the stored user id, title gets name, color gets
     * id, and priority gets 1 or 0 from active. code is not written back. It throws if the user id
     * or id is null; validate checks only id.
     */
    private final void applyInputs() {
        EventRecord eventRecord = this.record;
        Objects.requireNonNull(eventRecord);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Long userId = appPreferences.getUserId();
        Objects.requireNonNull(userId);
        eventRecord.setEndTime(userId);
        EventRecord eventRecord2 = this.record;
        Objects.requireNonNull(eventRecord2);
        eventRecord2.setTitle8(this.name.get());
        EventRecord eventRecord3 = this.record;
        Objects.requireNonNull(eventRecord3);
        Integer value = this.id.get();
        Objects.requireNonNull(value);
        eventRecord3.setColor(value.intValue());
        EventRecord eventRecord4 = this.record;
        Objects.requireNonNull(eventRecord4);
        eventRecord4.setPriority(this.active.get() ? 1 : 0);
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

    public final ObservableField<Integer> getId() {
        return this.id;
    }

    public final ObservableField<String> getCode() {
        return this.code;
    }

    /**
     * A null id starts a blank EventRecord; otherwise loadRecord reads it on the calling thread.
     */
    public final void openRecord(Long recordId) {
        if (recordId != null) {
            loadRecord(recordId.longValue());
        } else {
            this.record = new EventRecord();
        }
    }

    /**
     * Checks name and id separately. Name "a" with id 5 gives true. An empty name with id 5 sets
     * error. Name "a" with id 0 or null sets loading. Both of these give false.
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
            Integer value = getId().get();
            if (value == null || value.intValue() != 0) {
                return valid;
            }
        }
        getLoading().set("ERROR");
        return false;
    }

    /**
     * Does nothing if validate fails. Otherwise it saves directly when the stored session exists
     * and is valid, or hands startSave to readAuthToken.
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
