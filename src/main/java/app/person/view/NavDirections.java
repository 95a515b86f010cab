/*
 * Builds a navigation action for the androidx Navigation component that carries one string under
 * the key "Code". FACTORY is the single entry point: createCodeZoom wraps the string in a private
 * CodeZoomAction. That action's id is fixed to R.id.action_nav_reg_card_to_code_zoom, and its
 * arguments bundle is built new on each call.
 */
package app.person.view;

import android.os.Bundle;

import java.util.Objects;


import sk.alsato.sksapa.R;

public abstract class NavDirections {
    public static final ActionFactory FACTORY = new ActionFactory();

    public static final class ActionFactory {
        /**
         * The private constructor leaves FACTORY as the only instance.
         */
        private ActionFactory() {
        }

        public final androidx.navigation.NavDirections createCodeZoom(String Code) {
            return new NavDirections.CodeZoomAction(Code);
        }
    }

    private static final class CodeZoomAction implements androidx.navigation.NavDirections {
        private final String code;
        private final int actionId;

        public CodeZoomAction(String code) {
            this.code = code;
            this.actionId = R.id.action_nav_reg_card_to_code_zoom;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on every call, so a caller that changes the returned bundle
            // does not change this action.
            Bundle bundle = new Bundle();
            bundle.putString("Code", this.code);
            return bundle;
        }

        /**
         * Equality looks only at the code, because every instance has the same action id.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavDirections.CodeZoomAction)) {
                return false;
            } else {
                NavDirections.CodeZoomAction action = (NavDirections.CodeZoomAction)other;
                return Objects.equals(this.code, action.code);
            }
        }

        @Override
        public int hashCode() {
            // The hash uses the code alone, matching equals.
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            return "ActionNavRegCardToCodeZoom(Code=" + this.code + ")";
        }
    }
}
