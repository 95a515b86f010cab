/*
 * Stores doubles, ints, longs, strings, Dates and a LinkList. Every setter except setDetail stores
 * its value and calls notifyChanged with a per-property id, but only when ValueComparator finds
 * the value changed. setDetail assigns without comparing or notifying. persist inserts the object
 * through a new CycleRepository and returns that int. MeasurementList filters instances by
 * getBatch and picks the one whose getRank is 1, so batch and rank drive those lookups.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.CycleRepository;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;

public final class Measurement extends ObservableModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Numeric fields start at 0 and the Date, String and LinkList fields at null until a setter
     * runs.
     */
    private double peak;
    private double weight;
    private int channel;
    private String site;
    private Date openedAt;
    private Date closedAt;
    private double scale;
    /**
     * The only reference-typed field with no change notification.
     */
    private LinkList detail;
    private Date startedAt;
    private double gain;
    /**
     * stamp and batch are separate longs; MeasurementList.forStamp compares its argument with
     * batch, not with this field.
     */
    private long stamp;
    private double offset;
    private double spread;
    private long batch;
    private double mean;
    private Date recordedAt;
    private Date reviewedAt;
    /**
     * MeasurementList.findPrimary looks for the first element whose rank is exactly 1.
     */
    private int rank;
    private String grade;
    /**
     * low, high and mean are stored independently; no setter checks that low is at most high or
     * that mean lies between them.
     */
    private double low;
    private double high;
    private double noise;

    /**
     * Always true; no field, range or date is checked.
     */
    public final boolean isValid() {
        return true;
    }

    /**
     * Builds a new CycleRepository on each call and returns the result of insert unchanged.
     */
    public final int persist(DatabaseManager db) {
        return new CycleRepository(db).insert(this);
    }

    public final double getPeak() {
        return this.peak;
    }

    public final void setPeak(double peak) {
        if (!ValueComparator.INSTANCE.sameDouble(this.peak, peak)) {
            this.peak = peak;
            this.notifyChanged(7);
        }

    }

    public final double getWeight() {
        return this.weight;
    }

    public final void setWeight(double weight) {
        if (!ValueComparator.INSTANCE.sameDouble(this.weight, weight)) {
            this.weight = weight;
            this.notifyChanged(10);
        }

    }

    public final int getChannel() {
        return this.channel;
    }

    public final void setChannel(int channel) {
        if (!ValueComparator.INSTANCE.sameInt(this.channel, channel)) {
            this.channel = channel;
            // Id 45 here and 46 in setSite are the ids LogEntry passes for level and message.
            this.notifyChanged(45);
        }

    }

    public final String getSite() {
        return this.site;
    }

    public final void setSite(String site) {
        if (!ValueComparator.INSTANCE.sameString(this.site, site)) {
            this.site = site;
            this.notifyChanged(46);
        }

    }

    public final Date getOpenedAt() {
        return this.openedAt;
    }

    public final void setOpenedAt(Date openedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.openedAt, openedAt)) {
            this.openedAt = openedAt;
            // openedAt and closedAt notify with adjacent ids 50 and 51, and nothing checks their
            // order.
            this.notifyChanged(50);
        }

    }

    public final Date getClosedAt() {
        return this.closedAt;
    }

    public final void setClosedAt(Date closedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.closedAt, closedAt)) {
            this.closedAt = closedAt;
            this.notifyChanged(51);
        }

    }

    public final double getScale() {
        return this.scale;
    }

    public final void setScale(double scale) {
        if (!ValueComparator.INSTANCE.sameDouble(this.scale, scale)) {
            this.scale = scale;
            this.notifyChanged(52);
        }

    }

    public final LinkList getDetail() {
        return this.detail;
    }

    public final void setDetail(LinkList detail) {
        // Plain assignment: replacing the list raises no notifyChanged, unlike every other setter
        // here.
        this.detail = detail;
    }

    public final Date getStartedAt() {
        return this.startedAt;
    }

    public final void setStartedAt(Date startedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.startedAt, startedAt)) {
            this.startedAt = startedAt;
            // Id 77 is also used by Reading.setReportedAt.
            this.notifyChanged(77);
        }

    }

    public final double getGain() {
        return this.gain;
    }

    public final void setGain(double gain) {
        if (!ValueComparator.INSTANCE.sameDouble(this.gain, gain)) {
            this.gain = gain;
            this.notifyChanged(79);
        }

    }

    public final long getStamp() {
        return this.stamp;
    }

    public final void setStamp(long stamp) {
        if (!ValueComparator.INSTANCE.sameLong(this.stamp, stamp)) {
            this.stamp = stamp;
            // The stamp setter uses id 90, the one the serial setters in Invoice2, Job2, LogEntry
            // and Reading pass.
            this.notifyChanged(90);
        }

    }

    public final double getOffset() {
        return this.offset;
    }

    public final void setOffset(double offset) {
        if (!ValueComparator.INSTANCE.sameDouble(this.offset, offset)) {
            this.offset = offset;
            this.notifyChanged(128);
        }

    }

    public final double getSpread() {
        return this.spread;
    }

    public final void setSpread(double spread) {
        if (!ValueComparator.INSTANCE.sameDouble(this.spread, spread)) {
            this.spread = spread;
            this.notifyChanged(137);
        }

    }

    public final long getBatch() {
        return this.batch;
    }

    public final void setBatch(long batch) {
        if (!ValueComparator.INSTANCE.sameLong(this.batch, batch)) {
            this.batch = batch;
            // Changing batch changes which forStamp results include this measurement, but no list
            // is updated here; filtering happens only when forStamp runs.
            this.notifyChanged(148);
        }

    }

    public final double getMean() {
        return this.mean;
    }

    public final void setMean(double mean) {
        if (!ValueComparator.INSTANCE.sameDouble(this.mean, mean)) {
            this.mean = mean;
            this.notifyChanged(155);
        }

    }

    public final Date getRecordedAt() {
        return this.recordedAt;
    }

    public final void setRecordedAt(Date recordedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.recordedAt, recordedAt)) {
            this.recordedAt = recordedAt;
            this.notifyChanged(156);
        }

    }

    public final Date getReviewedAt() {
        return this.reviewedAt;
    }

    public final void setReviewedAt(Date reviewedAt) {
        if (!ValueComparator.INSTANCE.sameDate(this.reviewedAt, reviewedAt)) {
            this.reviewedAt = reviewedAt;
            // Id 175 is also used by Reading.setTakenAt.
            this.notifyChanged(175);
        }

    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        if (!ValueComparator.INSTANCE.sameInt(this.rank, rank)) {
            this.rank = rank;
            // Rank and grade use ids 176 and 177, the same ones Reading's rank and grade setters
            // use.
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

    public final double getLow() {
        return this.low;
    }

    public final void setLow(double low) {
        if (!ValueComparator.INSTANCE.sameDouble(this.low, low)) {
            this.low = low;
            this.notifyChanged(189);
        }

    }

    public final double getHigh() {
        return this.high;
    }

    public final void setHigh(double high) {
        if (!ValueComparator.INSTANCE.sameDouble(this.high, high)) {
            this.high = high;
            this.notifyChanged(197);
        }

    }

    public final double getNoise() {
        return this.noise;
    }

    public final void setNoise(double noise) {
        if (!ValueComparator.INSTANCE.sameDouble(this.noise, noise)) {
            this.noise = noise;
            // noise has the highest id in this class, 202.
            this.notifyChanged(202);
        }

    }

    /**
     * Holds no state; it exists only to back the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
