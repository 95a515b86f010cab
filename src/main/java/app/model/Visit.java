/*
 * Models a visit record on ObservableModel whose setters notify observers and whose write inserts
 * through MembershipDao. Every setter checks equality with ValueComparator (equalLong, equalDate
 * or equalString). Only on a change does it assign and call notifyPropertyChanged, using ids that
 * differ among the class's seven setters.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.MembershipDao;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Visit extends ObservableModel {
    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion Companion = new Companion();
    private long id;
    /**
     * Mutable Date; getDate returns this same object, so changes made through it skip setDate and
     * its notification.
     */
    private Date date;
    private String note;
    private long ownerId;
    private String status;
    private long parentId;
    /**
     * Plain long, 0 until setLastSync stores another value.
     */
    private long lastSync;
    public final long getParentId() {
        return this.parentId;
    }
    public final long getLastSync() {
        return this.lastSync;
    }
    /**
     * Creates a MembershipDao on the given DatabaseManager and returns the int from inserting this
     * visit; VisitList.writeAll calls it for each element.
     */
    public final int write(DatabaseManager db) {
        return new MembershipDao(db).insert(this);
    }
    public final void setId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(id, value)) {
             this.id = value;
             this.notifyPropertyChanged(90); 
        }
    }
    /**
     * Once equalDate reports a difference, the incoming Date reference is stored as given.
     */
    public final void setDate(Date value) {
        if(!ValueComparator.INSTANCE.equalDate(date, value)) {
             this.date = value;
             this.notifyPropertyChanged(120); 
        }
    }
    public final void setNote(String value) {
        if(!ValueComparator.INSTANCE.equalString(note, value)) {
             this.note = value;
             this.notifyPropertyChanged(121); 
        }
    }
    public final void setOwnerId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(ownerId, value)) {
             this.ownerId = value;
             this.notifyPropertyChanged(122); 
        }
    }
    public final void setStatus(String value) {
        if(!ValueComparator.INSTANCE.equalString(status, value)) {
             this.status = value;
             this.notifyPropertyChanged(123); 
        }
    }
    /**
     * parentId is a primitive long, so it cannot be null and defaults to 0.
     */
    public final void setParentId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(parentId, value)) {
             this.parentId = value;
             this.notifyPropertyChanged(124); 
        }
    }
    public final void setLastSync(long value) {
        if(!ValueComparator.INSTANCE.equalLong(lastSync, value)) {
             this.lastSync = value;
             this.notifyPropertyChanged(147); 
        }
    }
    /**
     * Always returns true.
     */
    public final boolean isValid() {
        return true;
    }
    public final long getId() {
        return this.id;
    }
    public final Date getDate() {
        return this.date;
    }
    public final String getNote() {
        return this.note;
    }
    public final long getOwnerId() {
        return this.ownerId;
    }
    public final String getStatus() {
        return this.status;
    }
}
