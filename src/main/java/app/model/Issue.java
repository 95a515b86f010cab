/*
 * Keeps one issue's data as an observable model: project, milestone, assignee and reporter ids,
 * start and due dates, an hour estimate, name, code and notes. Setters store a value and notify
 * with a per-field id only when ValueComparator sees a change, and getters return the stored
 * value. save hands the object to a new IssueDao and returns its insert result, and isSynced is
 * always true.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.IssueDao;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Issue extends ObservableModel {
    /**
     * Empty nested type whose private constructor leaves FACTORY as the only instance created in
     * the shown code.
     */
    public static final class IssueFactory {
        private IssueFactory() {}
    }

    public static final Issue.IssueFactory FACTORY = new Issue.IssueFactory();
    /**
     * Fields hold Java defaults (0 or null) until their setters run; IssueList.filterByMilestoneId
     * compares milestoneId as it stands, so an issue whose milestone was never set matches a
     * filter for 0.
     */
    private long rowId;
    private long projectId;
    private long milestoneId;
    private long sequence;
    private String name;
    private long assigneeId;
    /**
     * Both date fields store the caller's Date reference, so changing that Date object later
     * changes the issue without a notification.
     */
    private Date startDate;
    private Date dueDate;
    private long estimateHours;
    private String notes;
    private long reporterId;
    private String code;

    public final Date getStartDate() {
        return this.startDate;
    }

    public final Date getDueDate() {
        return this.dueDate;
    }

    public final long getAssigneeId() {
        return this.assigneeId;
    }

    public final String getCode() {
        return this.code;
    }

    public final long getReporterId() {
        return this.reporterId;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final long getEstimateHours() {
        return this.estimateHours;
    }

    /**
     * Creates an IssueDao per call and returns whatever its insert gives back.
     */
    public final int save(DatabaseManager conn) {
        return (new IssueDao(conn)).insert(this);
    }

    /**
     * Id 90 is the rowId id shared by all the observable models here.
     */
    public final void setRowId(long rowId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.rowId, rowId)) {
            this.rowId = rowId;
            super.notifyPropertyChanged(90);
        }

    }

    /**
     * Id 118 matches Contact2.setFirstName and 119 below matches Contact2.setParentId; ids only
     * name a field within its own class.
     */
    public final void setName(String name) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.name, name)) {
            this.name = name;
            super.notifyPropertyChanged(118);
        }

    }

    public final void setSequence(long sequence) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.sequence, sequence)) {
            this.sequence = sequence;
            super.notifyPropertyChanged(119);
        }

    }

    /**
     * Id 147 here is also used by Contact2.accountId, FileRecord.ownerId and Session.startedAt.
     */
    public final void setProjectId(long projectId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.projectId, projectId)) {
            this.projectId = projectId;
            super.notifyPropertyChanged(147);
        }

    }

    public final void setMilestoneId(long milestoneId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.milestoneId, milestoneId)) {
            this.milestoneId = milestoneId;
            super.notifyPropertyChanged(148);
        }

    }

    public final void setStartDate(Date startDate) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.startDate, startDate)) {
            this.startDate = startDate;
            super.notifyPropertyChanged(158);
        }

    }

    public final void setDueDate(Date dueDate) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.dueDate, dueDate)) {
            this.dueDate = dueDate;
            super.notifyPropertyChanged(159);
        }

    }

    public final void setAssigneeId(long assigneeId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.assigneeId, assigneeId)) {
            this.assigneeId = assigneeId;
            super.notifyPropertyChanged(161);
        }

    }

    public final void setCode(String code) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.code, code)) {
            this.code = code;
            super.notifyPropertyChanged(165);
        }

    }

    public final void setReporterId(long reporterId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.reporterId, reporterId)) {
            this.reporterId = reporterId;
            super.notifyPropertyChanged(166);
        }

    }

    public final void setNotes(String notes) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.notes, notes)) {
            this.notes = notes;
            super.notifyPropertyChanged(168);
        }

    }

    /**
     * The estimate is a whole-number long compared with sameLong; fractions of an hour cannot be
     * stored in it.
     */
    public final void setEstimateHours(long estimateHours) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.estimateHours, estimateHours)) {
            this.estimateHours = estimateHours;
            super.notifyPropertyChanged(169);
        }

    }

    /**
     * Constant true, independent of any field or of whether save has been called.
     */
    public final boolean isSynced() {
        return true;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final long getProjectId() {
        return this.projectId;
    }

    public final long getMilestoneId() {
        return this.milestoneId;
    }
}
