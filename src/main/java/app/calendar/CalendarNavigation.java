/*
 * Supplies navigation directions from the calendar screen to the tests and activities screens
 * through one shared Companion instance; each call builds a new argument-free
 * ActionOnlyNavDirections for the matching action id.
 */
package app.calendar;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sk.alsato.sksapa.R;

public abstract class CalendarNavigation {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final NavDirections toTests() {
            return new ActionOnlyNavDirections(R.id.action_nav_calendar_to_nav_tests);
        }

        public final NavDirections toActivities() {
            return new ActionOnlyNavDirections(R.id.action_nav_calendar_to_nav_activities);
        }
    }
}
