/*
 * Models a meeting record on ObservableModel, with setters that notify observers and a write that
 * inserts through AddressRepository.insertItem. Every setter compares the old and new value with
 * the matching ValueComparator method (equalString, equalLong or equalDate). Only when they differ
 * does it store the value and call notifyPropertyChanged with an id that is distinct among this
 * class's setters. The getters return fields as stored.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.AddressRepository;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Meeting extends ObservableModel {
    public static final class Companion {
        private Companion() {
        }
    }
    /**
     * Single instance of the empty nested Companion; that class has no members.
     */
    public static final Companion Companion = new Companion();
    private long id;
    private String subject;
    private long customerId;
    private long ownerId;
    private String category;
    private String location;
    private String description;
    private String outcome;
    /**
     * The only Date field; unlike the long and String fields, it is a mutable object shared with
     * callers.
     */
    private Date scheduledAt;
    private String reminder;
    private String followUp;
    private String notes;
    /**
     * startTime and duration are primitive longs, so both read 0 until set and are never null.
     */
    private long startTime;
    private long duration;
    public final String getNotes() {
        return this.notes;
    }
    public final long getStartTime() {
        return this.startTime;
    }
    public final long getId() {
        return this.id;
    }
    public final long getCustomerId() {
        return this.customerId;
    }
    public final String getCategory() {
        return this.category;
    }
    public final String getLocation() {
        return this.location;
    }
    public final String getOutcome() {
        return this.outcome;
    }
    /**
     * Returns the stored Date itself, so a caller who mutates it changes this meeting without
     * going through setScheduledAt and without a notification.
     */
    public final Date getScheduledAt() {
        return this.scheduledAt;
    }
    public final String getFollowUp() {
        return this.followUp;
    }
    /**
     * Creates an AddressRepository on the given DatabaseManager and returns the int from
     * insertItem(this); MeetingList.writeAll calls this once per element.
     */
    public final int write(DatabaseManager db) {
        return new AddressRepository(db).insertItem(this);
    }
    /**
     * Stays silent when ValueComparator.equalString reports the subject unchanged; otherwise it
     * assigns and notifies.
     */
    public final void setSubject(String value) {
        if(!ValueComparator.INSTANCE.equalString(subject, value)) {
             this.subject = value;
             this.notifyPropertyChanged(11); 
        }
    }
    /**
     * ownerId is a plain long with no link check here; MeetingList.findByOwnerId matches on it.
     */
    public final void setOwnerId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(ownerId, value)) {
             this.ownerId = value;
             this.notifyPropertyChanged(12); 
        }
    }
    public final void setDescription(String value) {
        if(!ValueComparator.INSTANCE.equalString(description, value)) {
             this.description = value;
             this.notifyPropertyChanged(17); 
        }
    }
    public final void setReminder(String value) {
        if(!ValueComparator.INSTANCE.equalString(reminder, value)) {
             this.reminder = value;
             this.notifyPropertyChanged(22); 
        }
    }
    public final void setDuration(long value) {
        if(!ValueComparator.INSTANCE.equalLong(duration, value)) {
             this.duration = value;
             this.notifyPropertyChanged(23); 
        }
    }
    public final void setNotes(String value) {
        if(!ValueComparator.INSTANCE.equalString(notes, value)) {
             this.notes = value;
             this.notifyPropertyChanged(47); 
        }
    }
    /**
     * Stored as a plain long with no unit or range check.
     */
    public final void setStartTime(long value) {
        if(!ValueComparator.INSTANCE.equalLong(startTime, value)) {
             this.startTime = value;
             this.notifyPropertyChanged(48); 
        }
    }
    /**
     * Compared with equalLong; an unset id is 0, and MeetingList.findIndexById and getById match
     * on this value.
     */
    public final void setId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(id, value)) {
             this.id = value;
             this.notifyPropertyChanged(90); 
        }
    }
    public final void setCustomerId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(customerId, value)) {
             this.customerId = value;
             this.notifyPropertyChanged(147); 
        }
    }
    public final void setCategory(String value) {
        if(!ValueComparator.INSTANCE.equalString(category, value)) {
             this.category = value;
             this.notifyPropertyChanged(179); 
        }
    }
    public final void setLocation(String value) {
        if(!ValueComparator.INSTANCE.equalString(location, value)) {
             this.location = value;
             this.notifyPropertyChanged(180); 
        }
    }
    public final void setOutcome(String value) {
        if(!ValueComparator.INSTANCE.equalString(outcome, value)) {
             this.outcome = value;
             this.notifyPropertyChanged(181); 
        }
    }
    /**
     * equalDate decides whether the new Date counts as a change; the argument reference is then
     * stored as given, not copied.
     */
    public final void setScheduledAt(Date value) {
        if(!ValueComparator.INSTANCE.equalDate(scheduledAt, value)) {
             this.scheduledAt = value;
             this.notifyPropertyChanged(203); 
        }
    }
    public final void setFollowUp(String value) {
        if(!ValueComparator.INSTANCE.equalString(followUp, value)) {
             this.followUp = value;
             this.notifyPropertyChanged(213); 
        }
    }
    /**
     * Returns true regardless of the fields.
     */
    public final boolean isValid() {
        return true;
    }
    public final String getSubject() {
        return this.subject;
    }
    public final long getOwnerId() {
        return this.ownerId;
    }
    public final String getDescription() {
        return this.description;
    }
    public final String getReminder() {
        return this.reminder;
    }
    public final long getDuration() {
        return this.duration;
    }
}
