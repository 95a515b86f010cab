/*
 * Stores one session record as an observable model: long startedAt and endedAt values, a title, a
 * summary, an int status and a createdDate. Each setter assigns its field and notifies with a
 * fixed id only when ValueComparator sees a change. save passes the object to a new SessionDao and
 * returns its insert result. The title is reached through setTitle7 and getTitle7.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.SessionDao;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Session extends ObservableModel {
    /**
     * Memberless nested type with a private constructor; FACTORY holds the single instance created
     * in the shown code.
     */
    public static final class Factory {
        private Factory() {}
    }

    public static final Session.Factory FACTORY = new Session.Factory();
    private long rowId;
    /**
     * startedAt and endedAt are plain longs compared with sameLong, unlike createdDate, which goes
     * through sameDate.
     */
    private long startedAt;
    private long endedAt;
    private String title;
    private String summary;
    /**
     * status is an int; SessionList.findFirstWithStatusOne looks for the value 1.
     */
    private int status;
    private Date createdDate;

    public final long getEndedAt() {
        return this.endedAt;
    }

    public final Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * A fresh SessionDao is built per call, and its insert result is returned as is.
     */
    public final int save(DatabaseManager conn) {
        return (new SessionDao(conn)).insert(this);
    }

    public final void setRowId(long rowId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.rowId, rowId)) {
            this.rowId = rowId;
            super.notifyPropertyChanged(90);
        }

    }

    public final void setStartedAt(long startedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.startedAt, startedAt)) {
            this.startedAt = startedAt;
            super.notifyPropertyChanged(147);
        }

    }

    public final void setSummary(String summary) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.summary, summary)) {
            this.summary = summary;
            super.notifyPropertyChanged(149);
        }

    }

    public final void setStatus(int status) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameInt(this.status, status)) {
            this.status = status;
            super.notifyPropertyChanged(150);
        }

    }

    /**
     * Notifies with id 151 when the comparator sees a new title; the field it writes is title.
     */
    public final void setTitle7(String title) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.title, title)) {
            this.title = title;
            super.notifyPropertyChanged(151);
        }

    }

    public final void setEndedAt(long endedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.endedAt, endedAt)) {
            this.endedAt = endedAt;
            super.notifyPropertyChanged(152);
        }

    }

    /**
     * Keeps the caller's Date reference, and id 203 matches the one Span.setRecordedAt sends.
     */
    public final void setCreatedDate(Date createdDate) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.createdDate, createdDate)) {
            this.createdDate = createdDate;
            super.notifyPropertyChanged(203);
        }

    }

    /**
     * Always true; no field is consulted.
     */
    public final boolean isSynced() {
        return true;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final long getStartedAt() {
        return this.startedAt;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTitle7() {
        return this.title;
    }
}
