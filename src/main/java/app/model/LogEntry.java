/*
 * Stores a logged event: timestamp, host, level, message, sequence, serial, duration and label.
 * Each setter stores its value and calls notifyChanged with its own id, but only when
 * ValueComparator reports a change. persist hands the object to insertItem on a new
 * ControlResultDao and returns that int. isValid is a constant.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.ControlResultDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;

public final class LogEntry extends ObservableModel {
    public static final Companion Companion = new Companion(null);
    private Date timestamp2;
    private String host;
    private int level;
    private String message;
    private long sequence;
    private long serial;
    private long duration;
    private String label;

    /**
     * Reports valid for every instance, even one with all fields still null or 0.
     */
    public final boolean isValid() {
        return true;
    }

    /**
     * Calls insertItem, not insert, on a DAO built fresh for each call.
     */
    public final int persist(DatabaseManager db) {
        return new ControlResultDao(db).insertItem(this);
    }

    public final Date getTimestamp2() {
        return this.timestamp2;
    }

    /**
     * The property is exposed as timestamp2 even though the parameter is named timestamp; both
     * refer to the same field.
     */
    public final void setTimestamp2(Date timestamp) {
        if (!ValueComparator.INSTANCE.sameDate(this.timestamp2, timestamp)) {
            this.timestamp2 = timestamp;
            this.notifyChanged(43);
        }

    }

    public final String getHost() {
        return this.host;
    }

    public final void setHost(String host) {
        if (!ValueComparator.INSTANCE.sameString(this.host, host)) {
            this.host = host;
            this.notifyChanged(44);
        }

    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * A plain int that defaults to 0, so an unset level and an explicit 0 look the same.
     */
    public final void setLevel(int level) {
        if (!ValueComparator.INSTANCE.sameInt(this.level, level)) {
            this.level = level;
            // Ids 45 and 46, used for level and message, are the same ones Measurement passes for
            // channel and site.
            this.notifyChanged(45);
        }

    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        if (!ValueComparator.INSTANCE.sameString(this.message, message)) {
            this.message = message;
            this.notifyChanged(46);
        }

    }

    public final long getSequence() {
        return this.sequence;
    }

    public final void setSequence(long sequence) {
        if (!ValueComparator.INSTANCE.sameLong(this.sequence, sequence)) {
            this.sequence = sequence;
            // sequence and serial are separate longs with different ids; setting one never changes
            // the other.
            this.notifyChanged(53);
        }

    }

    public final long getSerial() {
        return this.serial;
    }

    public final void setSerial(long serial) {
        if (!ValueComparator.INSTANCE.sameLong(this.serial, serial)) {
            this.serial = serial;
            this.notifyChanged(90);
        }

    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        if (!ValueComparator.INSTANCE.sameLong(this.duration, duration)) {
            this.duration = duration;
            // duration is stored as given, and nothing here derives it from the timestamp.
            this.notifyChanged(111);
        }

    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        if (!ValueComparator.INSTANCE.sameString(this.label, label)) {
            this.label = label;
            this.notifyChanged(112);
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
