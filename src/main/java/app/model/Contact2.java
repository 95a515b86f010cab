/*
 * Holds one contact record as an observable model. Each field has a plain getter and a setter that
 * stores a new value only when ValueComparator reports it differs from the current one, then calls
 * the inherited notifyPropertyChanged with a fixed id for that field. Setting an equal value again
 * therefore changes nothing and sends no notification. save hands the whole object to a new
 * CompetenceDao built on the given DatabaseManager and returns that DAO's insert result. isSynced
 * answers true whatever the fields hold.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.CompetenceDao;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Contact2 extends ObservableModel {
    /**
     * Nested type with no members and only a private constructor, so only code inside Contact2 can
     * create one; the shown code creates it once, for FACTORY.
     */
    public static final class ContactFactory {
        private ContactFactory() {}
    }

    /**
     * Shared instance of the empty factory type; it carries no state of its own.
     */
    public static final Contact2.ContactFactory FACTORY = new Contact2.ContactFactory();
    /**
     * Every field starts at its Java default (0 for numbers, null for strings and dates) until its
     * setter runs, so a contact saved without any setter calls reaches insert with those defaults.
     */
    private long rowId;
    private String firstName;
    private long parentId;
    private String lastName;
    private long createdBy;
    private String addressLine;
    private long sequence;
    private String email;
    private long version;
    private int age;
    private String nickname;
    private long score;
    /**
     * The date fields keep whatever Date reference the setter received; if that Date object is
     * changed afterwards, this model changes too without passing through a setter, so no
     * notification is sent.
     */
    private Date birthDate;
    private Date updatedAt;
    private Date deletedAt;
    private long accountId;
    private String region;
    private int rank;
    private String notes;

    public final long getVersion() {
        return this.version;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final long getScore() {
        return this.score;
    }

    public final Date getBirthDate() {
        return this.birthDate;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final Date getDeletedAt() {
        return this.deletedAt;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final String getRegion() {
        return this.region;
    }

    public final long getAccountId() {
        return this.accountId;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getNotes() {
        return this.notes;
    }

    /**
     * Builds a fresh CompetenceDao on every call instead of keeping one, and returns its insert
     * result unchanged; calling save twice calls insert twice.
     */
    public final int save(DatabaseManager conn) {
        return (new CompetenceDao(conn)).insert(this);
    }

    /**
     * Compare-then-notify pattern shared by every setter here. The comparison comes first so that
     * listeners hear only real changes, and the field is assigned before the notification so that
     * a listener calling getLastName already sees the new value. Example: with lastName "Lee",
     * setLastName("Lee") does nothing, while setLastName("Kim") stores "Kim" and then notifies
     * with id 33.
     */
    public final void setLastName(String lastName) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.lastName, lastName)) {
            this.lastName = lastName;
            super.notifyPropertyChanged(33);
        }

    }

    /**
     * Each setter uses the comparator method that matches its field's type: sameLong for long
     * fields, sameInt for int fields, sameString for strings and sameDate for dates.
     */
    public final void setCreatedBy(long createdBy) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.createdBy, createdBy)) {
            this.createdBy = createdBy;
            super.notifyPropertyChanged(34);
        }

    }

    public final void setAddressLine(String addressLine) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.addressLine, addressLine)) {
            this.addressLine = addressLine;
            // Ids are chosen per class and are not unique across the models; for example, 35 here
            // belongs to addressLine only within Contact2.
            super.notifyPropertyChanged(35);
        }

    }

    public final void setSequence(long sequence) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.sequence, sequence)) {
            this.sequence = sequence;
            super.notifyPropertyChanged(36);
        }

    }

    public final void setEmail(String email) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.email, email)) {
            this.email = email;
            super.notifyPropertyChanged(37);
        }

    }

    public final void setVersion(long version) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.version, version)) {
            this.version = version;
            super.notifyPropertyChanged(38);
        }

    }

    public final void setAge(int age) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameInt(this.age, age)) {
            this.age = age;
            super.notifyPropertyChanged(39);
        }

    }

    public final void setNickname(String nickname) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.nickname, nickname)) {
            this.nickname = nickname;
            // Id 47 is also what FileRecord.setLabel sends, and 48 below matches
            // FileRecord.setParentId, so an id names a field only together with the class of the
            // object that sent it.
            super.notifyPropertyChanged(47);
        }

    }

    public final void setScore(long score) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.score, score)) {
            this.score = score;
            super.notifyPropertyChanged(48);
        }

    }

    /**
     * Stores the caller's Date reference as it is (see the date fields), once sameDate has decided
     * it counts as a change.
     */
    public final void setBirthDate(Date birthDate) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.birthDate, birthDate)) {
            this.birthDate = birthDate;
            super.notifyPropertyChanged(55);
        }

    }

    public final void setUpdatedAt(Date updatedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.updatedAt, updatedAt)) {
            this.updatedAt = updatedAt;
            super.notifyPropertyChanged(56);
        }

    }

    public final void setDeletedAt(Date deletedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.deletedAt, deletedAt)) {
            this.deletedAt = deletedAt;
            super.notifyPropertyChanged(57);
        }

    }

    /**
     * rowId notifies with id 90 in every observable model in this package, and 147 for accountId
     * is reused by FileRecord.ownerId, Issue.projectId and Session.startedAt.
     */
    public final void setRowId(long rowId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.rowId, rowId)) {
            this.rowId = rowId;
            super.notifyPropertyChanged(90);
        }

    }

    public final void setFirstName(String firstName) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.firstName, firstName)) {
            this.firstName = firstName;
            super.notifyPropertyChanged(118);
        }

    }

    public final void setParentId(long parentId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.parentId, parentId)) {
            this.parentId = parentId;
            super.notifyPropertyChanged(119);
        }

    }

    public final void setRegion(String region) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.region, region)) {
            this.region = region;
            super.notifyPropertyChanged(133);
        }

    }

    public final void setAccountId(long accountId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.accountId, accountId)) {
            this.accountId = accountId;
            super.notifyPropertyChanged(147);
        }

    }

    public final void setRank(int rank) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameInt(this.rank, rank)) {
            this.rank = rank;
            // Id 176 is also the one Span.setEndOffset sends.
            super.notifyPropertyChanged(176);
        }

    }

    public final void setNotes(String notes) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.notes, notes)) {
            this.notes = notes;
            super.notifyPropertyChanged(177);
        }

    }

    /**
     * Constant answer: no field is read, so editing or saving the object never changes what this
     * returns.
     */
    public final boolean isSynced() {
        return true;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final long getCreatedBy() {
        return this.createdBy;
    }

    public final String getAddressLine() {
        return this.addressLine;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final String getEmail() {
        return this.email;
    }
}
