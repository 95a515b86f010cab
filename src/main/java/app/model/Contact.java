/*
 * Models a contact record whose setters notify observers through ObservableModel, and which can
 * format its phone, mobile and e-mail into a text block and insert itself into the database. Each
 * notifying setter first asks ValueComparator whether the new value equals the old one. Only on a
 * difference does it store the value and call notifyPropertyChanged with a fixed id that differs
 * from every other setter in this class. setGroup is the exception: it assigns the ContactList
 * directly and raises no notification. getDetails is a shortcut into buildDetails that keeps all
 * three channels.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.ChamberDao;
import app.dialogs.AppPreferences;
import app.util.StringUtils;
import app.util.ValueComparator;
import model.base.ObservableModel;
import sk.alsato.sksapa.R;

public final class Contact extends ObservableModel {
    /**
     * Empty nested holder with a private constructor; its single instance is the static Companion
     * field below.
     */
    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion Companion = new Companion();
    private long id;
    private int kind;
    private String jobTitle;
    private String firstName;
    private String lastName;
    /**
     * Reference to a ContactList, assigned in this class only by setGroup, which does not notify.
     */
    private ContactList group;
    private String email;
    private String phone;
    private String mobile;
    private String street;
    private String city;
    private String postcode;
    private String district;
    private String country;
    private String state;
    private String company;
    private String displayName;
    private String notes;
    private String salutation;
    private String website;
    /**
     * Stored as a primitive double, so an unset coordinate reads as 0.0 rather than null;
     * setLatitude and setLongitude compare values with ValueComparator.equalDouble.
     */
    private double latitude;
    private double longitude;
    public final String getJobTitle() {
        return this.jobTitle;
    }
    public final String getEmail() {
        return this.email;
    }
    public final String getDisplayName() {
        return this.displayName;
    }
    public final long getId() {
        return this.id;
    }
    public final double getLatitude() {
        return this.latitude;
    }
    public final String getWebsite() {
        return this.website;
    }
    public final double getLongitude() {
        return this.longitude;
    }
    public final String getMobile() {
        return this.mobile;
    }
    public final String getPostcode() {
        return this.postcode;
    }
    public final String getFirstName() {
        return this.firstName;
    }
    public final String getPhone() {
        return this.phone;
    }
    public final String getLastName() {
        return this.lastName;
    }
    public final String getDistrict() {
        return this.district;
    }
    public final String getCountry() {
        return this.country;
    }
    public final String getState() {
        return this.state;
    }
    public final String getCompany() {
        return this.company;
    }
    /**
     * Passes true for phone, mobile and e-mail, so only includePrefix changes the output.
     */
    public final String getDetails(boolean includePrefix) {
        return this.buildDetails(includePrefix, true, true, true);
    }
    // Joins the selected non-empty phone, mobile and e-mail values line by line, optionally with their labels.
    public final String buildDetails(boolean includePrefix, boolean includePhone, boolean includeMobile, boolean includeEmail) {
        // Starts empty, so when none of the selected values is non-empty the method returns ""
        // rather than null.
        String result = "";
        // A null or zero-length phone is skipped; with includePrefix the label is fetched with
        // AppPreferences.INSTANCE.getString for R.string.Phone and followed by ": ".
        if (includePhone && phone != null && phone.length() != 0) {
            result = includePrefix ? AppPreferences.INSTANCE.getString(R.string.Phone) + ": " + phone : String.valueOf(phone);
        }
        if (includeMobile && mobile != null && mobile.length() != 0) {
            // Adds the newline only when earlier text exists, so the first value shown is not
            // preceded by a separator. Example: phone "123", mobile null, email "a@b",
            // includePrefix false gives "123", the mobile step is skipped, then the e-mail step
            // yields "123\na@b".
            if (!StringUtils.isBlank(result)) {
                result = result + "\n";
            }
            result = result + (includePrefix ? AppPreferences.INSTANCE.getString(R.string.Mobile) + ": " + mobile : String.valueOf(mobile));
        }
        // Same rule as for mobile: the e-mail comes last, after a newline only if phone or mobile
        // text came first.
        if (includeEmail && email != null && email.length() != 0) {
            if (!StringUtils.isBlank(result)) {
                result = result + "\n";
            }
            result = result + (includePrefix ? AppPreferences.INSTANCE.getString(R.string.Email) + ": " + email : String.valueOf(email));
        }
        return result;
    }
    /**
     * Hands this contact to a new ChamberDao on the given DatabaseManager and returns the int its
     * insert yields.
     */
    public final int write(DatabaseManager db) {
        return new ChamberDao(db).insert(this);
    }
    public final int getKind() {
        return this.kind;
    }
    /**
     * Pattern shared by the notifying setters: no notification fires when ValueComparator reports
     * the values equal, so repeated identical assignments stay silent.
     */
    public final void setNotes(String value) {
        if(!ValueComparator.INSTANCE.equalString(notes, value)) {
             this.notes = value;
             this.notifyPropertyChanged(13); 
        }
    }
    public final void setCity(String value) {
        if(!ValueComparator.INSTANCE.equalString(city, value)) {
             this.city = value;
             this.notifyPropertyChanged(14); 
        }
    }
    public final void setStreet(String value) {
        if(!ValueComparator.INSTANCE.equalString(street, value)) {
             this.street = value;
             this.notifyPropertyChanged(15); 
        }
    }
    /**
     * Unlike the other setters, this stores the reference without comparison and fires no property
     * change, so observers are not told of a group change.
     */
    public final void setGroup(ContactList value) {
        this.group = value;
    }
    public final void setSalutation(String value) {
        if(!ValueComparator.INSTANCE.equalString(salutation, value)) {
             this.salutation = value;
             this.notifyPropertyChanged(22); 
        }
    }
    public final void setJobTitle(String value) {
        if(!ValueComparator.INSTANCE.equalString(jobTitle, value)) {
             this.jobTitle = value;
             this.notifyPropertyChanged(47); 
        }
    }
    public final void setEmail(String value) {
        if(!ValueComparator.INSTANCE.equalString(email, value)) {
             this.email = value;
             this.notifyPropertyChanged(72); 
        }
    }
    public final void setDisplayName(String value) {
        if(!ValueComparator.INSTANCE.equalString(displayName, value)) {
             this.displayName = value;
             this.notifyPropertyChanged(82); 
        }
    }
    /**
     * Id is a primitive long compared with equalLong; the same id 90 is passed by setId in Job,
     * Meeting and Visit.
     */
    public final void setId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(id, value)) {
             this.id = value;
             this.notifyPropertyChanged(90); 
        }
    }
    public final void setLatitude(double value) {
        if(!ValueComparator.INSTANCE.equalDouble(latitude, value)) {
             this.latitude = value;
             this.notifyPropertyChanged(114); 
        }
    }
    public final void setWebsite(String value) {
        if(!ValueComparator.INSTANCE.equalString(website, value)) {
             this.website = value;
             this.notifyPropertyChanged(115); 
        }
    }
    public final void setLongitude(double value) {
        if(!ValueComparator.INSTANCE.equalDouble(longitude, value)) {
             this.longitude = value;
             this.notifyPropertyChanged(116); 
        }
    }
    public final void setMobile(String value) {
        if(!ValueComparator.INSTANCE.equalString(mobile, value)) {
             this.mobile = value;
             this.notifyPropertyChanged(129); 
        }
    }
    public final void setPostcode(String value) {
        if(!ValueComparator.INSTANCE.equalString(postcode, value)) {
             this.postcode = value;
             this.notifyPropertyChanged(130); 
        }
    }
    public final void setFirstName(String value) {
        if(!ValueComparator.INSTANCE.equalString(firstName, value)) {
             this.firstName = value;
             this.notifyPropertyChanged(131); 
        }
    }
    public final void setPhone(String value) {
        if(!ValueComparator.INSTANCE.equalString(phone, value)) {
             this.phone = value;
             this.notifyPropertyChanged(149); 
        }
    }
    public final void setLastName(String value) {
        if(!ValueComparator.INSTANCE.equalString(lastName, value)) {
             this.lastName = value;
             this.notifyPropertyChanged(179); 
        }
    }
    public final void setDistrict(String value) {
        if(!ValueComparator.INSTANCE.equalString(district, value)) {
             this.district = value;
             this.notifyPropertyChanged(191); 
        }
    }
    /**
     * Kind is compared as an int with equalInt; ContactList.findIndexByKind and getByKind match on
     * the value stored here.
     */
    public final void setKind(int value) {
        if(!ValueComparator.INSTANCE.equalInt(kind, value)) {
             this.kind = value;
             this.notifyPropertyChanged(106); 
        }
    }
    public final void setCountry(String value) {
        if(!ValueComparator.INSTANCE.equalString(country, value)) {
             this.country = value;
             this.notifyPropertyChanged(198); 
        }
    }
    public final void setState(String value) {
        if(!ValueComparator.INSTANCE.equalString(state, value)) {
             this.state = value;
             this.notifyPropertyChanged(211); 
        }
    }
    public final void setCompany(String value) {
        if(!ValueComparator.INSTANCE.equalString(company, value)) {
             this.company = value;
             this.notifyPropertyChanged(213); 
        }
    }
    /**
     * Returns true unconditionally, whatever the field values.
     */
    public final boolean isValid() {
        return true;
    }
    public final String getNotes() {
        return this.notes;
    }
    public final String getCity() {
        return this.city;
    }
    public final String getStreet() {
        return this.street;
    }
    /**
     * Returns the stored ContactList reference itself, not a copy.
     */
    public final ContactList getGroup() {
        return this.group;
    }
    public final String getSalutation() {
        return this.salutation;
    }
}
