package app.ui4;

import android.os.Bundle;

import app.nav.q_2;

import sk.alsato.sksapa.R;

import z4.g_2;

/**
 * Navigation actions from the home destination. Every factory returns a new q_2 on each call.
 */
public abstract class HomeNavDirections {
    public static final Actions Companion = new Actions(null);

    /**
     * The only home action that carries an argument. The others hold just an action id.
     */
    private static final class ActionToPersonScrollCellType implements q_2 {
        private final long scrollCellType;

        public ActionToPersonScrollCellType(long scrollCellType) {
            this.scrollCellType = scrollCellType;
        }

        @Override
        public int a() {
            return R.id.action_nav_home_to_nav_person_scroll_cell_type;
        }

        @Override
        public Bundle b() {
            // Each call builds a fresh bundle holding only the scrollCellType long.
            Bundle bundle = new Bundle();
            bundle.putLong("scrollCellType", this.scrollCellType);
            return bundle;
        }

        /**
         * Equality and hash use only scrollCellType, so two actions with the same value are
         * interchangeable.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof ActionToPersonScrollCellType)) {
                return false;
            }
            return this.scrollCellType == ((ActionToPersonScrollCellType) obj).scrollCellType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return Long.hashCode(this.scrollCellType);
        }

        public String toString() {
            return "ActionNavHomeToNavPersonScrollCellType(scrollCellType=" + this.scrollCellType + ")";
        }
    }

    public static final class Actions {

        /**
         * The argument is ignored; Companion passes null.
         */
        public Actions(g_2 defaultConstructorMarker) {
        }

        private Actions() {
        }

        public final q_2 toNavCalendar() {
            return new p0.a_2(R.id.action_nav_home_to_nav_calendar);
        }

        public final q_2 toNavContact() {
            return new p0.a_2(R.id.action_nav_home_to_nav_contact);
        }

        public final q_2 toNavEducation() {
            return new p0.a_2(R.id.action_nav_home_to_nav_education);
        }

        public final q_2 toNavMessage() {
            return new p0.a_2(R.id.action_nav_home_to_nav_message);
        }

        public final q_2 toNavPerson() {
            return new p0.a_2(R.id.action_nav_home_to_nav_person);
        }

        /**
         * The value is stored as is, with no range check; negative values are passed through.
         */
        public final q_2 toNavPersonScrollCellType(long scrollCellType) {
            return new ActionToPersonScrollCellType(scrollCellType);
        }

        public final q_2 toNavRegCard() {
            return new p0.a_2(R.id.action_nav_home_to_nav_reg_card);
        }
    }
}
