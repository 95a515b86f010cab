/*
 * Holds Meeting objects in a ModelList and adds lookups by id and by owner id, plus a bulk write.
 * The Object-typed overrides return false or -1 for non-Meeting arguments and otherwise delegate
 * through typed helpers to ModelList.
 */
package app.model;

import app.base.DatabaseManager;
import model.base.ModelList;

public final class MeetingList extends ModelList<Meeting> {
    public MeetingList() {
    }
    public MeetingList(ModelList items) {
        this.addAll(items);
    }
    public boolean containsMeeting(Meeting item) {
        return super.contains(item);
    }
    /**
     * Scans from index 0 and returns the first index whose meeting id equals value, or null for no
     * match or an empty list.
     */
    public final Integer findIndexById(long value) {
        if (this.size() > 0) {
            for (int i = 0; i < this.size(); i += 1) {
                Meeting it = (Meeting) this.get(i);
                if (it.getId() == value) { return (int) i; }
            }
        }
        return null;
    }
    public int indexOfMeeting(Meeting item) {
        return super.indexOf(item);
    }
    public final void writeAll(DatabaseManager conn) {
        for (Object item : this) {
            ((Meeting) item).write(conn);
        }
    }
    /**
     * Turns the index from findIndexById into the element, or returns null when nothing matched.
     */
    public final Meeting getById(long value) {
        Integer i = this.findIndexById(value);
        if (i != null) {
        return (Meeting) this.get(i); }
        return null;
    }
    /**
     * Iterates in list order and returns the first meeting with the given owner id, or null; later
     * meetings with the same owner are not reached.
     */
    public final Meeting findByOwnerId(long value) {
        for (Object item : this){
            if (((Meeting) item).getOwnerId() == value) return (Meeting) item;
        }
        return null;
    }
    public int lastIndexOfMeeting(Meeting item) {
        return super.lastIndexOf(item);
    }
    public boolean removeMeeting(Meeting item) {
        return super.remove(item);
    }
    @Override
    public final boolean contains(Object it) {
        if (!(it instanceof Meeting)) { return false; } else { return this.containsMeeting((Meeting) it); }
    }
    @Override
    public final int indexOf(Object it) {
        if (!(it instanceof Meeting)) { return -1; } else { return this.indexOfMeeting((Meeting) it); }
    }
    @Override
    public final int lastIndexOf(Object it) {
        if (!(it instanceof Meeting)) { return -1; } else { return this.lastIndexOfMeeting((Meeting) it); }
    }
    @Override
    public final boolean remove(Object it) {
        if (!(it instanceof Meeting)) { return false; } else { return this.removeMeeting((Meeting) it); }
    }
}
