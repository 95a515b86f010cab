/*
 * Keeps the state of a calendar search form: a type with its label, a from/to date range with
 * formatted text copies, and four flags. The constructor starts from the activity type and then
 * loads the search saved in AppPreferences. From then on, the type listener drives the flags and
 * the two date listeners keep the range in order. saveSearchCalendar writes the current state
 * back, and checkDateChanged resets it when the stored user id differs from the one recorded at
 * the last check.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Date;
import java.util.Objects;

import app.calendar.CalendarSearchType;
import app.data.SearchData;
import app.dialogs.AppPreferences;
import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCalendarViewModel extends BaseReadViewModel {

	@NonNull
	private ObservableField typeNameField = new ObservableField();

	@NonNull
	private ObservableField typeField = new ObservableField();

	@NonNull
	private ObservableField fromDateField = new ObservableField();

	@NonNull
	private ObservableField toDateField = new ObservableField();

	@NonNull
	private ObservableField fromDateTextField = new ObservableField();

	@NonNull
	private ObservableField toDateTextField = new ObservableField();

	/**
	 * Holds the user id recorded by checkDateChanged, not a date; that method compares it with the
	 * current id and updates it.
	 */
	@NonNull
	private final ObservableField lastSavedDateField = new ObservableField();

	@NonNull
	private ObservableBoolean primaryFlagField = new ObservableBoolean();

	@NonNull
	private ObservableBoolean secondaryFlagField = new ObservableBoolean();

	@NonNull
	private ObservableBoolean thirdFlagField = new ObservableBoolean();

	@NonNull
	private ObservableBoolean fourthFlagField = new ObservableBoolean();

	public SearchCalendarViewModel(@NonNull Application application) {
		super(application);

		// Registered before the defaults are set, so the initial type assignment runs it too. The
		// activity type turns all four flags on, and the test type turns on only the secondary
		// one; any other id leaves the flags alone.
		typeField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged(@NonNull Observable observable, int i) {
				Long id = (Long) getTypeField().get();
				if (id != null && id == CalendarSearchType.SearchCalendarTypeActivity.getId()) {
					primaryFlagField.set(true);
					secondaryFlagField.set(true);
					thirdFlagField.set(true);
					fourthFlagField.set(true);
				}
				else if (id != null && id == CalendarSearchType.SearchCalendarTypeAdTest.getId()) {
					primaryFlagField.set(false);
					secondaryFlagField.set(true);
					thirdFlagField.set(false);
					fourthFlagField.set(false);
				}
			}
		});
		CalendarSearchType type = CalendarSearchType.SearchCalendarTypeActivity;
		typeField.set(type.getId());
		typeNameField.set(type.getLabel());

		// A saved type replaces the default, while the dates are taken even when no type was
		// saved.
		SearchData search = AppPreferences.INSTANCE.getCalendarSearch();
		if (search.getTypeId() != null) {
			typeField.set(search.getTypeId());
			typeNameField.set(search.getTypeName());
		}

		fromDateField.set(search.getDateFrom());
		toDateField.set(search.getDateTo());

		// The date listeners are added only after this, so the loaded range is formatted here by
		// hand and its order is not checked.
		fromDateTextField.set(DateUtils.formatDate((Date) fromDateField.get(), "dd.MM.yyyy", ""));
		toDateTextField.set(DateUtils.formatDate((Date) toDateField.get(), "dd.MM.yyyy", ""));

		boolean isTest= Objects.equals(typeField.get(), CalendarSearchType.SearchCalendarTypeAdTest.getId());
		// Only the primary and secondary flags are restored; the third and fourth keep what the
		// type callback set. For the test type, the saved values are ignored and primary off,
		// secondary on is forced.
		if (!isTest) {
			primaryFlagField.set(search.getPrimaryFlag() != null && search.getPrimaryFlag() == 1L);
			secondaryFlagField.set(search.getSecondaryFlag() != null && search.getSecondaryFlag() == 1L);
		}
		else {
			primaryFlagField.set(false);
			secondaryFlagField.set(true);
		}

		// Keeps the text in step and moves the end date forward when the start passes it. For
		// example, with an end of 10.03 and a new start of 15.03, the end becomes 15.03. The end
		// listener then sees equal dates and stops, so the two listeners do not loop.
		fromDateField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged(@NonNull Observable observable, int i) {
				fromDateTextField.set(DateUtils.formatDate((Date) fromDateField.get(), "dd.MM.yyyy", ""));
				Date toDate = (Date) toDateField.get();
				Date fromDate = (Date) fromDateField.get();
				if ((toDate == null || fromDate == null || !(toDate.compareTo(fromDate) < 0))) {
					return;
				}

				toDateField.set(fromDateField.get());
			}
		});

		// Mirror of the start-date listener: an end before the start pulls the start back to the
		// end date.
		toDateField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged(@NonNull Observable observable, int i) {
				toDateTextField.set(DateUtils.formatDate((Date) toDateField.get(), "dd.MM.yyyy", ""));
				Date toDate = (Date) toDateField.get();
				Date fromDate = (Date) fromDateField.get();
				if ((toDate == null || fromDate == null || !(toDate.compareTo(fromDate) < 0))) {
					return;
				}

				fromDateField.set(toDateField.get());
			}
		});
	}

	/**
	 * Returns true and records the current user id when none is stored yet or a different one is,
	 * but resets the search only in the second case. It returns false for the same user. Example:
	 * the first call stores the id and returns true without a reset, a repeat call returns false,
	 * and a different user triggers a reset, a store and true.
	 */
	public final boolean checkDateChanged() {
		boolean dateChanged = lastSavedDateField.get() != null
				&& Intrinsics.areEqual(lastSavedDateField.get(), AppPreferences.INSTANCE.getUserId());
		if (!dateChanged) {
			if (lastSavedDateField.get() != null) {
				resetSearch();
			}

			lastSavedDateField.set(AppPreferences.INSTANCE.getUserId());
			return true;
		}

		return false;
	}

	public final void resetSearch() {
		CalendarSearchType type = CalendarSearchType.SearchCalendarTypeActivity;
		// Setting the activity type fires its callback, turning all four flags on; the null dates
		// make both date listeners return early.
		typeField.set(type.getId());
		typeNameField.set(type.getLabel());
		fromDateField.set((Date) null);
		toDateField.set((Date) null);
		primaryFlagField.set(true);
		secondaryFlagField.set(true);

		saveSearchCalendar();
	}

	@NonNull
	public final ObservableField getFromDateField() {
		return fromDateField;
	}

	@NonNull
	public final ObservableField getFromDateTextField() {
		return fromDateTextField;
	}

	@NonNull
	public final ObservableField getToDateField() {
		return toDateField;
	}

	@NonNull
	public final ObservableField getToDateTextField() {
		return toDateTextField;
	}

	/**
	 * Builds a fresh SearchData from the fields, stores it in AppPreferences and returns it. Flags
	 * are stored as 1L or 0L, and the third and fourth flags are not saved.
	 */
	@NonNull
	public final SearchData saveSearchCalendar() {
		SearchData calendarSearch = new SearchData();

		calendarSearch.setTypeId((Long) typeField.get());
		calendarSearch.setTypeName((String) typeNameField.get());
		calendarSearch.setDateFrom((Date) fromDateField.get());
		calendarSearch.setDateTo((Date) toDateField.get());

		// For the test type both flags are saved as 0, because loading forces fixed values for
		// that type anyway.
		boolean isTest = Objects.equals(typeField.get(), CalendarSearchType.SearchCalendarTypeAdTest.getId());
		if (!isTest) {
			calendarSearch.setPrimaryFlag(((Boolean) primaryFlagField.get()) ? 1L : 0L);
			calendarSearch.setSecondaryFlag(((Boolean) secondaryFlagField.get()) ? 1L : 0L);
		}
		else {
			calendarSearch.setPrimaryFlag(0L);
			calendarSearch.setSecondaryFlag(0L);
		}

		AppPreferences.INSTANCE.setCalendarSearch(calendarSearch);
		return calendarSearch;
	}

	@NonNull
	public final ObservableField getTypeField() {
		return typeField;
	}

	@NonNull
	public final ObservableField getTypeNameField() {
		return typeNameField;
	}

	@NonNull
	public final ObservableBoolean getSecondaryFlagField() {
		return secondaryFlagField;
	}

	@NonNull
	public final ObservableBoolean getFourthFlagField() {
		return fourthFlagField;
	}

	@NonNull
	public final ObservableBoolean getPrimaryFlagField() {
		return primaryFlagField;
	}

	@NonNull
	public final ObservableBoolean getThirdFlagField() {
		return thirdFlagField;
	}
}
