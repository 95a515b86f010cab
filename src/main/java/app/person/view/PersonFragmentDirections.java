package app.person.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import org.jetbrains.annotations.NotNull;

import sk.alsato.sksapa.R;

/**
 * NavAction z fragmentu PersonFragment.
 */
public abstract class PersonFragmentDirections {

    /**
     * The only instance of Companion. Callers build every action through
     * PersonFragmentDirections.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * NavAction z PersonFragment do PhoneEditFragment pre <strong>zmenu údajov</strong> telefónneho kontaktu.
     */
    private static final class PhoneEdit implements NavDirections {

        /** ID telefónneho kontaktu */
        private final long phoneId;
        private final int actionId;

        public PhoneEdit(long phoneId) {
            this.phoneId = phoneId;
            actionId = R.id.action_nav_person_to_nav_phone_edit;
        }

        @Override
        public int getActionId() { return actionId; }

        @NotNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Bundle keys are case-sensitive, so "PhoneId" must match the name the receiving
            // screen reads.
            bundle.putLong("PhoneId", phoneId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) { return true; }
            if (!(other instanceof PhoneEdit)) { return false; }
            PhoneEdit that = (PhoneEdit) other;
            // Two actions for the same phone ID are equal, and their hash codes match through
            // Long.hashCode.
            return phoneId == that.phoneId;
        }

        @Override
        public int hashCode() { return Long.hashCode(phoneId); }

        @NotNull
        @Override
        public String toString() { return "ActionNavPersonToNavPhoneEdit(PhoneId=" + phoneId + ")"; }
    }

    /**
     * NavAction z PersonFragment do AddressEditFragment pre <strong>zmenu údajov</strong> adresy.
     */
    private static final class AddressEdit implements NavDirections {
        private final long addressId;
        private final int actionId;

        public AddressEdit(long addressId) {
            this.addressId = addressId;
            actionId = R.id.action_nav_person_to_nav_address_edit;
        }

        @Override
        public int getActionId() { return actionId; }

        @NotNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is case-sensitive and must match the name the receiving screen reads.
            bundle.putLong("AddressId", addressId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) { return true; }
            if (!(other instanceof AddressEdit)) { return false; }
            AddressEdit that = (AddressEdit) other;
            return addressId == that.addressId;
        }

        @Override
        public int hashCode() { return Long.hashCode(addressId); }

        @NotNull
        @Override
        public String toString() { return "ActionNavPersonToNavAddressEdit(AddressId=" + addressId + ")"; }
    }

    /**
     * NavAction z PersonFragment do EmailEditFragment pre <strong>zmenu údajov</strong> emailového kontaktu.
     */
    private static final class EmailEdit implements NavDirections {
        private final long emailId;
        private final int actionId;

        public EmailEdit(long emailId) {
            this.emailId = emailId;
            actionId = R.id.action_nav_person_to_nav_email_edit;
        }

        @Override
        public int getActionId() { return actionId; }

        @NotNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is case-sensitive and must match the name the receiving screen reads.
            bundle.putLong("EmailId", emailId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) { return true; }
            if (!(other instanceof EmailEdit)) { return false; }
            EmailEdit that = (EmailEdit) other;
            return emailId == that.emailId;
        }

        @Override
        public int hashCode() { return Long.hashCode(emailId); }

        @NotNull
        @Override
        public String toString() { return "ActionNavPersonToNavEmailEdit(EmailId=" + emailId + ")"; }
    }

    /**
     * Companion
     */
    public static final class Companion {
        /**
         * A private constructor keeps the static Companion field the only instance.
         */
        private Companion() {}

        /**
         * NavAction <strong>pre správu emailových kontaktov</strong> z PersonFragment do EmailEditFragment.
         * @param emailId <strong>Long</strong>
         * @return NavAction
         */
        @NotNull
        public final NavDirections emailEdit(long emailId) { return new EmailEdit(emailId); }

        /**
         * NavAction <strong>pre vytvorenie nového emailového kontaktu</strong> z PersonFragment do
         * EmailEditFragment.
         * @return NavAction
         */
        @NotNull
        public final NavDirections emailNew() { return new ActionOnlyNavDirections(R.id.action_nav_person_to_nav_email_new); }

        /**
         * NavAction <strong>pre správu adries</strong> z PersonFragment do AddressEditFragment.
         * @param addressId <strong>Long</strong>
         * @return NavAction
         */
        @NotNull
        public final NavDirections addressEdit(long addressId) { return new AddressEdit(addressId); }

        /**
         * NavAction <strong>pre vytvorenie novej adresy</strong> z PersonFragment do AddressEditFragment.
         * @return NavAction
         */
        @NotNull
        public final NavDirections addressNew() { return new ActionOnlyNavDirections(R.id.action_nav_person_to_nav_address_new); }

        /**
         * NavAction <strong>pre správu telefónnych kontaktov</strong> z PersonFragment do PhoneEditFragment.
         * @param phoneId <strong>Long</strong>
         * @return NavAction
         */
        @NotNull
        public final NavDirections phoneEdit(long phoneId) { return new PhoneEdit(phoneId); }

        /**
         * NavAction <strong>pre vytvorenie nového telefónneho kontaktu</strong> z PersonFragment do
         * PhoneEditFragment.
         * @return NavAction
         */
        @NotNull
        public final NavDirections phoneNew() { return new ActionOnlyNavDirections(R.id.action_nav_person_to_nav_phone_new); }
    }
}
