/*
 * Stores a site, two dates, a rank, a grade, mean, high and low values, a serial, an owner and a
 * label as an ObservableModel. Each setter stores its value and calls notifyChanged with its own
 * id, but only when ValueComparator reports a difference. Unlike Invoice2, LogEntry and
 * Measurement, it has no persist or isValid method, so nothing here writes it to a database.
 * Several ids match Measurement's: rank 176, grade 177 and serial 90. Site, mean, high and low use
 * ids that differ from Measurement's.
 */
package app.model;

import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;

public final class Reading extends ObservableModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields start as null for strings and dates and 0 for numbers until set.
     */
    private String site;
    private Date takenAt;
    private int rank;
    private String grade;
    /**
     * mean, high and low are stored separately, and no setter checks that low is at most mean or
     * mean at most high.
     */
    private double mean;
    private double high;
    private double low;
    private Date reportedAt;
    private long serial;
    private String owner;
    private String label;

    public final String getSite() {
        return this.site;
    }

    public final void setSite(String site) {
        if (!ValueComparator.INSTANCE.sameString(this.site, site)) {
            this.site = site;
            // Site uses id 153 here, whereas Measurement.setSite uses 46, so the two classes do
            // not share this id.
            this.notifyChanged(153);
        }

    }

    public final Date getTakenAt() {
        return this.takenAt;
    }

    public final void setTakenAt(Date takenAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.takenAt, takenAt)) {
            this.takenAt = takenAt;
            // takenAt uses id 175, which Measurement gives to reviewedAt, not to a date of the
            // same name.
            this.notifyChanged(175);
        }

    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        if (!ValueComparator.INSTANCE.sameInt(this.rank, rank)) {
            this.rank = rank;
            // rank is a plain int defaulting to 0; only a rank of exactly 1 matters to
            // MeasurementList.findPrimary, and that method works on Measurement, not Reading.
            this.notifyChanged(176);
        }

    }

    public final String getGrade() {
        return this.grade;
    }

    public final void setGrade(String grade) {
        if (!ValueComparator.INSTANCE.sameString(this.grade, grade)) {
            this.grade = grade;
            this.notifyChanged(177);
        }

    }

    public final double getMean() {
        return this.mean;
    }

    public final void setMean(double mean) {
        if (!ValueComparator.INSTANCE.sameDouble(this.mean, mean)) {
            this.mean = mean;
            // mean notifies with 196, unlike Measurement's mean setter, which uses 155.
            this.notifyChanged(196);
        }

    }

    public final double getHigh() {
        return this.high;
    }

    public final void setHigh(double high) {
        if (!ValueComparator.INSTANCE.sameDouble(this.high, high)) {
            this.high = high;
            // high uses id 1 and low uses id 141, both different from Measurement's high and low
            // ids.
            this.notifyChanged(1);
        }

    }

    public final double getLow() {
        return this.low;
    }

    public final void setLow(double low) {
        if (!ValueComparator.INSTANCE.sameDouble(this.low, low)) {
            this.low = low;
            this.notifyChanged(141);
        }

    }

    public final Date getReportedAt() {
        return this.reportedAt;
    }

    public final void setReportedAt(Date reportedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.reportedAt, reportedAt)) {
            this.reportedAt = reportedAt;
            // reportedAt uses id 77, the same as Measurement.setStartedAt.
            this.notifyChanged(77);
        }

    }

    public final long getSerial() {
        return this.serial;
    }

    public final void setSerial(long serial) {
        if (!ValueComparator.INSTANCE.sameLong(this.serial, serial)) {
            this.serial = serial;
            // Same id 90 as every serial or stamp setter in these models.
            this.notifyChanged(90);
        }

    }

    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(String owner) {
        if (!ValueComparator.INSTANCE.sameString(this.owner, owner)) {
            this.owner = owner;
            // owner uses id 131 here, while Invoice2.setOwner uses 177.
            this.notifyChanged(131);
        }

    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        if (!ValueComparator.INSTANCE.sameString(this.label, label)) {
            this.label = label;
            // label notifies with 199; the label setters of Invoice2 and LogEntry each use a
            // different id.
            this.notifyChanged(199);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
