/*
 * Provides the navigation actions that leave the home destination as NavDirections. All actions
 * except one carry no arguments and use ActionOnlyNavDirections; the person scroll-cell-type
 * action is a private class that stores a long and passes it in its argument Bundle. Callers reach
 * the factories through the static Companion.
 */
package app.ui4;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sk.alsato.sksapa.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Navigation actions from the home destination. Every factory returns a new NavDirections on each call.
 */
public abstract class HomeNavDirections {
    /**
     * Shared instance through which callers reach the factory methods.
     */
    public static final Actions Companion = new Actions(null);

    /**
     * The only action here that carries an argument; it compares by value, so two directions built
     * from the same number are equal.
     */
    private static final class ActionToPersonScrollCellType implements NavDirections {
        private final long scrollCellType;

        public ActionToPersonScrollCellType(long scrollCellType) {
            this.scrollCellType = scrollCellType;
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_home_to_nav_person_scroll_cell_type;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Bundle key is the argument name the target destination reads the value under, so
            // it must not change independently of that destination.
            bundle.putLong("scrollCellType", this.scrollCellType);
            return bundle;
        }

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
         * Takes a marker that is ignored; Companion is created through this constructor with null.
         */
        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Actions() {
        }

        public final NavDirections toNavCalendar() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_calendar);
        }

        public final NavDirections toNavContact() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_contact);
        }

        public final NavDirections toNavEducation() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_education);
        }

        public final NavDirections toNavMessage() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_message);
        }

        public final NavDirections toNavPerson() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_person);
        }

        public final NavDirections toNavPersonScrollCellType(long scrollCellType) {
            return new ActionToPersonScrollCellType(scrollCellType);
        }

        public final NavDirections toNavRegCard() {
            return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_reg_card);
        }
    }
}
