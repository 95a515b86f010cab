/*
 * Holds dates, times, amounts, a count and several strings as an ObservableModel. Each setter
 * stores the new value and calls notifyChanged with its own property id, but only when the
 * matching ValueComparator method says the old and new values differ. persist passes the whole
 * object to a new PaymentDao built on the given DatabaseManager and returns the DAO's int result
 * unchanged. InvoiceList.persistAll calls persist once for each element, in list order.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.PaymentDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;

public final class Invoice2 extends ObservableModel {
    /**
     * Single instance created when the class loads; Companion has no fields or methods, so it
     * holds no shared state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Until a setter runs, numbers hold 0 and issuedOn and the strings hold null.
     */
    private long serial;
    private long startTime;
    private long endTime;
    private Date issuedOn;
    private String code;
    private double discount;
    private double tax;
    private double total;
    private String title5;
    private int count;
    private String owner;
    private String notes;
    private String label;

    /**
     * Returns true for every instance without checking any field.
     */
    public final boolean isPersistable() {
        return true;
    }

    /**
     * Creates a new PaymentDao on each call, so no DAO is kept between saves.
     */
    public final int persist(DatabaseManager db) {
        return new PaymentDao(db).insert(this);
    }

    public final Date getIssuedOn() {
        return this.issuedOn;
    }

    public final void setIssuedOn(Date issuedOn) {
        // When sameDate reports the dates alike, neither the field nor the observers change;
        // otherwise the given reference is stored as passed, null included.
        if (!ValueComparator.INSTANCE.sameDate(this.issuedOn, issuedOn)) {
            this.issuedOn = issuedOn;
            this.notifyChanged(61);
        }

    }

    public final long getSerial() {
        return this.serial;
    }

    public final void setSerial(long serial) {
        if (!ValueComparator.INSTANCE.sameLong(this.serial, serial)) {
            this.serial = serial;
            // Id 90 is also passed by the serial setters of Job2, LogEntry and Reading and by
            // Measurement.setStamp, so listeners keyed on it react to all of them.
            this.notifyChanged(90);
        }

    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        if (!ValueComparator.INSTANCE.sameString(this.code, code)) {
            this.code = code;
            this.notifyChanged(113);
        }

    }

    public final double getDiscount() {
        return this.discount;
    }

    public final void setDiscount(double discount) {
        // discount, tax and total are stored independently, and no setter recomputes total from
        // the other two.
        if (!ValueComparator.INSTANCE.sameDouble(this.discount, discount)) {
            this.discount = discount;
            this.notifyChanged(138);
        }

    }

    public final double getTax() {
        return this.tax;
    }

    public final void setTax(double tax) {
        if (!ValueComparator.INSTANCE.sameDouble(this.tax, tax)) {
            this.tax = tax;
            this.notifyChanged(143);
        }

    }

    public final double getTotal() {
        return this.total;
    }

    public final void setTotal(double total) {
        if (!ValueComparator.INSTANCE.sameDouble(this.total, total)) {
            this.total = total;
            this.notifyChanged(144);
        }

    }

    public final String getTitle5() {
        return this.title5;
    }

    public final void setTitle5(String title5) {
        if (!ValueComparator.INSTANCE.sameString(this.title5, title5)) {
            this.title5 = title5;
            this.notifyChanged(145);
        }

    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        // Nothing here checks startTime against endTime; each setter keeps its value as given.
        if (!ValueComparator.INSTANCE.sameLong(this.endTime, endTime)) {
            this.endTime = endTime;
            this.notifyChanged(146);
        }

    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        if (!ValueComparator.INSTANCE.sameLong(this.startTime, startTime)) {
            this.startTime = startTime;
            this.notifyChanged(147);
        }

    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        if (!ValueComparator.INSTANCE.sameString(this.label, label)) {
            this.label = label;
            this.notifyChanged(172);
        }

    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        if (!ValueComparator.INSTANCE.sameInt(this.count, count)) {
            this.count = count;
            // Ids 176 and 177, used for count and owner, are the ones Measurement and Reading pass
            // for rank and grade.
            this.notifyChanged(176);
        }

    }

    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(String owner) {
        if (!ValueComparator.INSTANCE.sameString(this.owner, owner)) {
            this.owner = owner;
            this.notifyChanged(177);
        }

    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String notes) {
        if (!ValueComparator.INSTANCE.sameString(this.notes, notes)) {
            this.notes = notes;
            // notes is the last observed property; its id 207 is not reused by the other setters
            // here.
            this.notifyChanged(207);
        }

    }

    /**
     * The private no-argument constructor does the work; the public one ignores its
     * DefaultConstructorMarker, and the static field calls it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
