package app.calendar;

import nav.NavAction;
import nav.NavActionImpl;

import sk.alsato.sksapa.R;

public abstract class CalendarNavigation {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Each call builds a new action for the calendar route; nothing is cached or shared
         * between calls.
         */
        public final NavAction toTests() {
            return new NavActionImpl(R.id.action_nav_calendar_to_nav_tests);
        }

        public final NavAction toActivities() {
            return new NavActionImpl(R.id.action_nav_calendar_to_nav_activities);
        }
    }
}
