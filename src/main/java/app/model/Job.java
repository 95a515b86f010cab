/*
 * Models a job record on ObservableModel that notifies observers when its scalar fields change and
 * inserts itself through MedicalProfessionNumberDao. The id, name, createdAt, note, version and
 * priority setters store a value only if ValueComparator reports that it differs. They then call
 * notifyPropertyChanged with a fixed id that is unique within this class. The assignee and site
 * setters assign their list directly and raise no notification.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.MedicalProfessionNumberDao;
import app.util.ValueComparator;
import model.base.ObservableModel;

public final class Job extends ObservableModel {
    public static final class Companion {
        private Companion() {
        }
    }
    /**
     * Sole instance of the empty nested Companion, whose private constructor prevents other
     * instances outside Job.
     */
    public static final Companion Companion = new Companion();
    private long id;
    private String name;
    private long createdAt;
    private String note;
    private int priority;
    private long version;
    private MeasurementList assignee;
    private IssueList site;
    public final long getVersion() {
        return this.version;
    }
    public final IssueList getSite() {
        return this.site;
    }
    /**
     * Builds a new MedicalProfessionNumberDao on the given connection and returns the int result
     * of inserting this job.
     */
    public final int write(DatabaseManager db) {
        return new MedicalProfessionNumberDao(db).insert(this);
    }
    public final int getPriority() {
        return this.priority;
    }
    /**
     * Stores the MeasurementList reference without a change check or notification.
     */
    public final void setAssignee(MeasurementList value) {
        this.assignee = value;
    }
    public final void setId(long value) {
        if(!ValueComparator.INSTANCE.equalLong(id, value)) {
             this.id = value;
             this.notifyPropertyChanged(90); 
        }
    }
    public final void setName(String value) {
        if(!ValueComparator.INSTANCE.equalString(name, value)) {
             this.name = value;
             this.notifyPropertyChanged(118); 
        }
    }
    /**
     * createdAt is a primitive long, so an unset value reads as 0.
     */
    public final void setCreatedAt(long value) {
        if(!ValueComparator.INSTANCE.equalLong(createdAt, value)) {
             this.createdAt = value;
             this.notifyPropertyChanged(119); 
        }
    }
    public final void setNote(String value) {
        if(!ValueComparator.INSTANCE.equalString(note, value)) {
             this.note = value;
             this.notifyPropertyChanged(134); 
        }
    }
    public final void setVersion(long value) {
        if(!ValueComparator.INSTANCE.equalLong(version, value)) {
             this.version = value;
             this.notifyPropertyChanged(147); 
        }
    }
    public final void setPriority(int value) {
        if(!ValueComparator.INSTANCE.equalInt(priority, value)) {
             this.priority = value;
             this.notifyPropertyChanged(105); 
        }
    }
    public final void setSite(IssueList value) {
        this.site = value;
    }
    /**
     * Returns true for any state.
     */
    public final boolean isValid() {
        return true;
    }
    public final MeasurementList getAssignee() {
        return this.assignee;
    }
    public final long getId() {
        return this.id;
    }
    public final String getName() {
        return this.name;
    }
    public final long getCreatedAt() {
        return this.createdAt;
    }
    public final String getNote() {
        return this.note;
    }
}
