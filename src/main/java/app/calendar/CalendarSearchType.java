/*
 * Lists the two calendar search types, with ids 1 and 2 and a display label.
 */
package app.calendar;

import app.dialogs.AppPreferences;

import sk.alsato.sksapa.R;

public enum CalendarSearchType {
    /**
     * Labels are looked up once, when the enum class is first initialized, so AppPreferences must
     * already be able to return strings at that point.
     */
    SearchCalendarTypeActivity(1L,  AppPreferences.INSTANCE.getString2(R.string.Calendar_TypeActivity)),
    SearchCalendarTypeAdTest(2L, AppPreferences.INSTANCE.getString2(R.string.Calendar_TypeAdTest));

    private final long id;
    private final String label;

    CalendarSearchType(long id, String label) {
        this.id = id;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final long getId() {
        return id;
    }
}
