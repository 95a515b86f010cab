/*
 * Backs a form that edits one meeting record. loadOrCreate either copies a stored meeting into the
 * observable fields or starts a new one, and validate marks missing required values in the error
 * fields. save then submits on the disk thread, fetching an auth token first when there is no
 * valid session. Before sending, fillRecord copies the fields back into the shared meeting, and
 * the outcome reaches the listener on the main thread.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.api.ProfileApi;
import callback.ResultCallback;
import app.competence.data.PersonDao;
import app.dao.BaseDao;
import app.dialogs.AppPreferences;
import app.model.Meeting;
import app.model.MeetingList;
import app.model.Job2;
import app.net.ServiceResult;
import app.search.AppExecutors;

import sk.alsato.sksapa.BasicApp;

public final class RecordEditViewModel extends BaseReadViewModel {

	@NonNull
	private ObservableField nameField = new ObservableField();

	@NonNull
	private ObservableField codeField = new ObservableField();

	@NonNull
	private ObservableField titleField = new ObservableField();

	@NonNull
	private ObservableField dateField = new ObservableField();

	@NonNull
	private ObservableField noteField = new ObservableField();

	@NonNull
	private ObservableField startTimeField = new ObservableField();

	@NonNull
	private ObservableField typeField = new ObservableField();

	@NonNull
	private ObservableField priceField = new ObservableField();

	@NonNull
	private ObservableField statusField = new ObservableField();

	@NonNull
	private ObservableField quantityField = new ObservableField();

	@NonNull
	private ObservableField errorField = new ObservableField();

	@NonNull
	private ObservableField dateErrorField = new ObservableField();

	@NonNull
	private ObservableField nameErrorField = new ObservableField();

	@NonNull
	private ObservableField quantityErrorField = new ObservableField();

	/**
	 * The meeting being edited: set by loadOrCreate and filled from the form in fillRecord. It is
	 * null before either runs, or when the requested id was not found.
	 */
	@Nullable
	private Meeting meeting;

	public RecordEditViewModel(@NonNull Application application) {
		super(application);

		// Clears the name error as soon as the name holds text; emptying the name does not set the
		// error again, only validate does.
		nameField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				CharSequence text = (CharSequence) nameField.get();
				if (!(text == null || text.length() == 0)) {
					errorField.set(null);
				}
			}
		});
	}

	/**
	 * Starts a new meeting if loadOrCreate left none. Runs on the disk thread from submitRecord.
	 * Each cast throws ClassCastException if a field holds a value of another type.
	 */
	private void fillRecord() {
		if (meeting == null) {
			meeting = new Meeting();
		}
		// typeField, statusField and noteField are not copied back here, so the meeting keeps
		// whatever values it was loaded with for them.
		meeting.setCustomerId(AppPreferences.INSTANCE.getUserId());
		meeting.setCategory((String) nameField.get());
		meeting.setDescription((String) titleField.get());
		meeting.setOutcome((String) dateField.get());
		meeting.setFollowUp((String)codeField.get());
		// Fields are written back through the same cross-mapping loadRecord reads them with
		// (startTimeField to the owner id, quantityField to the start time), so a loaded record
		// round-trips unchanged.
		meeting.setOwnerId((Long)startTimeField.get());
		meeting.setDuration((Long) priceField.get());
		meeting.setStartTime((Long) quantityField.get());
	}

	/**
	 * Reads the first person in the database and looks up the meeting with this id in its list;
	 * the id does not select the person. With no person, the meeting and fields stay as they were.
	 * With a person but no matching meeting, every field is cleared and meeting becomes null, so
	 * fillRecord later starts a new one.
	 */
	private void loadRecord(long id) {
		PersonDao pao = new PersonDao(null);
		pao.setDatabase(BaseDao.Companion.getInstance());

		Job2 person = pao.selectFirst(null);
		if (person != null) {
			MeetingList record = person.getKind();
			meeting = record != null ? record.getById(id) : null;

			nameField.set(meeting != null ? meeting.getCategory() : null);
			titleField.set(meeting != null ? meeting.getDescription() : null);
			dateField.set(meeting != null ? meeting.getOutcome() : null);
			codeField.set(meeting != null ? meeting.getFollowUp() : null);
			typeField.set(meeting != null ? meeting.getReminder() : null);
			priceField.set(meeting != null ? meeting.getDuration() : null);
			statusField.set(meeting != null ? meeting.getNotes() : null);
			quantityField.set(meeting != null ? meeting.getStartTime() : null);
			noteField.set(meeting != null ? meeting.getSubject() : null);
			startTimeField.set(meeting != null ? meeting.getOwnerId() : null);
		}
	}

	public final void loadOrCreate(@Nullable Long recordId) {
		if (recordId != null) {
			loadRecord(recordId);
		} else {
			// Starts an empty meeting but leaves the form fields holding whatever they had.
			meeting = new Meeting();
		}
	}

	public final void save(@Nullable Activity activity) {
		// Invalid input only marks the error fields and returns, without touching progressField.
		if (validate()) {
			getProgressField().set(true);

			// A valid session allows submitting directly, otherwise the token is read first
			if (AppPreferences.INSTANCE.getSession() != null &&
					AppPreferences.INSTANCE.getSession().isValid()) {
				submitRecord();
			} else {
				// Without a usable session the token is fetched first. On failure the cancel
				// callback does nothing more, leaving any error report to readAuthTokenFinish.
				readAuthToken(activity,
						() -> submitAction(RecordEditViewModel.this),
						() -> cancelAction(RecordEditViewModel.this));
			}
		}
	}

	@NonNull
	public final ObservableField getTitleField() {
		return titleField;
	}

	@NonNull
	public final ObservableField getNameErrorField() {
		return nameErrorField;
	}

	@NonNull
	public final ObservableField getPriceField() {
		return priceField;
	}

	@NonNull
	public final ObservableField getTypeField() {
		return typeField;
	}

	@NonNull
	public final ObservableField getQuantityErrorField() {
		return quantityErrorField;
	}

	@NonNull
	public final ObservableField getQuantityField() {
		return quantityField;
	}

	@NonNull
	public final ObservableField getStatusField() {
		return statusField;
	}

	@NonNull
	public final ObservableField getNameField() {
		return nameField;
	}

	@NonNull
	public final ObservableField getErrorField() {
		return errorField;
	}

	/**
	 * The error of the street box (the name field) in the form.
	 */
	@NonNull
	public final ObservableField getStreetField() {
		return errorField;
	}

	@NonNull
	public final ObservableField getDateField() {
		return dateField;
	}

	@NonNull
	public final ObservableField getDateErrorField() {
		return dateErrorField;
	}

	@NonNull
	public final ObservableField getStartTimeField() {
		return startTimeField;
	}

	@NonNull
	public final ObservableField getNoteField() {
		return noteField;
	}

	@NonNull
	public final ObservableField getCodeField() {
		return codeField;
	}

	/**
	 * All checks run even after one fails, so every bad field is marked in one pass. For example,
	 * an empty name, price 5, no quantity and start time 0 set errorField, quantityErrorField and
	 * dateErrorField, and the method returns false.
	 */
	public final boolean validate() {
		dateErrorField.set(null);
		nameErrorField.set(null);
		quantityErrorField.set(null);
		errorField.set(null);

		boolean result = true;

		CharSequence text = (CharSequence) nameField.get();
		if ((text == null || text.length() == 0)) {
			errorField.set("ERROR");
			result = false;
		}

		// A missing price is reported through nameErrorField.
		if (priceField.get() == null) {
			nameErrorField.set("ERROR");
			result = false;
		}

		if (quantityField.get() == null) {
			quantityErrorField.set("ERROR");
			result = false;
		}

		// The start-time field also counts as missing when it holds 0.
		if (startTimeField.get() == null || (Long)startTimeField.get() == 0) {
			dateErrorField.set("ERROR");
			result = false;
		}

		return result;
	}

	/**
	 * Returns Void so it can serve as the result of readAuthToken's success callback. fillRecord
	 * and the API call run on the disk thread and read the observable fields there. The outcome
	 * reaches the listener on the main thread with code -1, unlike the -2 used for failures.
	 */
	private Void submitRecord() {
		AppExecutors appState = BasicApp.Companion.getInstance().getAppState();
		assert(appState != null);

		appState.getDiskIO().execute(() -> {
			fillRecord();

			ProfileApi api = new ProfileApi();
			ServiceResult result = api.addAddress(meeting);

			AppExecutors appState1 = BasicApp.Companion.getInstance().getAppState();
			assert(appState1 != null);

			appState1.getMainThread().execute(() -> {
				getProgressField().set(false);

				// The listener is read at delivery time, so clearing it while the call runs drops
				// the result.
				ResultCallback listener = getListener();
				if (listener != null) {
					listener.onResult(result, -1);
				}
			});
		});
		return null;
	}

	private Void submitAction(RecordEditViewModel record) {
		return record.submitRecord();
	}

	private Void cancelAction(RecordEditViewModel record) {
		return null;
	}
}
