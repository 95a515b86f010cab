/*
 * Models a record with scalar fields that notify observers on change, and many list and Contact
 * fields held as plain references. Scalar setters go through ValueComparator and call
 * notifyChanged only when a value differs. The list and Contact setters assign directly, without
 * comparing or notifying. save and delete each build a new PersonDao on the given DatabaseManager,
 * pass this object and return the DAO's int. save$default lets a caller leave out the database.
 * getFirstLine and getSecondLine look up entries in lines and need that list to be set.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.PersonDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import model.base.ObservableModel;

public final class Job2 extends ObservableModel {
    public static final Companion Companion = new Companion(null);
    /**
     * A boxed Integer, so null is a valid value separate from 0; setPriority compares it with
     * sameInteger.
     */
    private Integer priority;
    private Date createdAt;
    private String code;
    private long serial;
    private String title6;
    private String notes;
    private String status;
    /**
     * From config through measurements, the fields hold list objects by reference. Replacing one
     * raises no change notification, and nothing in Job2 observes edits made inside those lists.
     */
    private JobList config;
    private MeetingList kind;
    private EventList summary;
    private SessionList filter;
    private VisitList policy;
    private IssueList rules;
    private ItemList settings;
    private AlarmList schedule;
    private InvoiceList invoices;
    private ReminderList meta2;
    private ContactList2 plan;
    private FileRecordList ledger;
    private ContactList lines;
    /**
     * primary and secondary are single Contact references with the same unobserved plain setters.
     */
    private Contact primary;
    private Contact secondary;
    private MeasurementList measurements;

    /**
     * Always true; no field is inspected.
     */
    public final boolean isValid() {
        return true;
    }

    // Default-argument bridge: bit 0 of mask means no database was passed.
    public static int save$default(Job2 job, DatabaseManager db, int mask, Object unused) {
        if ((mask & 1) != 0) {
            db = (DatabaseManager)null;
        }

        // When bit 0 is clear the caller's db is passed through; other mask bits and the unused
        // argument have no effect.
        return job.save(db);
    }

    /**
     * Each call creates its own PersonDao and returns whatever insert returns.
     */
    public final int save(DatabaseManager db) {
        return new PersonDao(db).insert(this);
    }

    /**
     * Calls PersonDao.delete and returns its result.
     */
    public final int delete(DatabaseManager db) {
        return new PersonDao(db).delete(this);
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final void setPriority(Integer priority) {
        if (!ValueComparator.INSTANCE.sameInteger(this.priority, priority)) {
            this.priority = priority;
            this.notifyChanged(103);
        }

    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.createdAt, createdAt)) {
            this.createdAt = createdAt;
            // createdAt uses id 16, while Invoice2's date setter uses 61, so date ids are not
            // shared across these models.
            this.notifyChanged(16);
        }

    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        if (!ValueComparator.INSTANCE.sameString(this.code, code)) {
            this.code = code;
            this.notifyChanged(81);
        }

    }

    public final long getSerial() {
        return this.serial;
    }

    public final void setSerial(long serial) {
        if (!ValueComparator.INSTANCE.sameLong(this.serial, serial)) {
            this.serial = serial;
            // Same id 90 that the serial setters of the other models use.
            this.notifyChanged(90);
        }

    }

    public final String getTitle6() {
        return this.title6;
    }

    public final void setTitle6(String title6) {
        if (!ValueComparator.INSTANCE.sameString(this.title6, title6)) {
            this.title6 = title6;
            this.notifyChanged(185);
        }

    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String notes) {
        if (!ValueComparator.INSTANCE.sameString(this.notes, notes)) {
            this.notes = notes;
            this.notifyChanged(194);
        }

    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        if (!ValueComparator.INSTANCE.sameString(this.status, status)) {
            this.status = status;
            this.notifyChanged(195);
        }

    }

    public final JobList getConfig() {
        return this.config;
    }

    public final void setConfig(JobList config) {
        // Plain assignment: no comparator and no notifyChanged, so observers are not told when the
        // list is swapped.
        this.config = config;
    }

    public final MeetingList getKind() {
        return this.kind;
    }

    public final void setKind(MeetingList kind) {
        this.kind = kind;
    }

    public final EventList getSummary() {
        return this.summary;
    }

    public final void setSummary(EventList summary) {
        this.summary = summary;
    }

    public final SessionList getFilter() {
        return this.filter;
    }

    public final void setFilter(SessionList filter) {
        this.filter = filter;
    }

    public final VisitList getPolicy() {
        return this.policy;
    }

    public final void setPolicy(VisitList policy) {
        this.policy = policy;
    }

    public final IssueList getRules() {
        return this.rules;
    }

    public final void setRules(IssueList rules) {
        this.rules = rules;
    }

    public final ItemList getSettings() {
        return this.settings;
    }

    public final void setSettings(ItemList settings) {
        this.settings = settings;
    }

    public final AlarmList getSchedule() {
        return this.schedule;
    }

    public final void setSchedule(AlarmList schedule) {
        this.schedule = schedule;
    }

    public final InvoiceList getInvoices() {
        return this.invoices;
    }

    public final void setInvoices(InvoiceList invoices) {
        this.invoices = invoices;
    }

    /**
     * The accessor pair named meta reads and writes the field meta2.
     */
    public final ReminderList getMeta() {
        return this.meta2;
    }

    public final void setMeta(ReminderList meta) {
        this.meta2 = meta;
    }

    public final ContactList2 getPlan() {
        return this.plan;
    }

    public final void setPlan(ContactList2 plan) {
        this.plan = plan;
    }

    public final FileRecordList getLedger() {
        return this.ledger;
    }

    public final void setLedger(FileRecordList ledger) {
        this.ledger = ledger;
    }

    public final ContactList getLines() {
        return this.lines;
    }

    public final void setLines(ContactList lines) {
        this.lines = lines;
    }

    public final Contact getPrimary() {
        return this.primary;
    }

    public final void setPrimary(Contact primary) {
        this.primary = primary;
    }

    public final Contact getSecondary() {
        return this.secondary;
    }

    public final void setSecondary(Contact secondary) {
        this.secondary = secondary;
    }

    public final MeasurementList getMeasurements() {
        return this.measurements;
    }

    public final void setMeasurements(MeasurementList measurements) {
        this.measurements = measurements;
    }

    /**
     * Requires lines to be non-null. With lines null, size becomes null and
     * Intrinsics.checkNotNull throws. An empty list returns null; otherwise the result of
     * lines.getByKind(0) is returned as is.
     */
    public final Contact getFirstLine() {
        Integer size = this.lines != null ? this.lines.size() : null;
        Intrinsics.checkNotNull(size);

        // The second null test on lines always passes once checkNotNull has succeeded; only size >
        // 0 actually decides the branch.
        return size > 0 && this.lines != null ? this.lines.getByKind(0) : null;
    }

    /**
     * Follows the same null and empty rules as getFirstLine but asks getByKind(1). The guard is
     * size > 0, not size > 1, so a one-element list still reaches getByKind(1).
     */
    public final Contact getSecondLine() {
        Integer size = this.lines != null ? this.lines.size() : null;
        Intrinsics.checkNotNull(size);

        return size > 0 && this.lines != null ? this.lines.getByKind(1) : null;
    }

    /**
     * Holds no state; it exists only so the static Companion field has an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
