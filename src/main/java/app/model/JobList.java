/*
 * Keeps Job objects in a ModelList and writes them all to the database in list order. The
 * Object-typed overrides answer false or -1 for non-Job arguments before delegating through typed
 * helpers to ModelList.
 */
package app.model;

import app.base.DatabaseManager;
import model.base.ModelList;

public final class JobList extends ModelList<Job> {
    public JobList() {
    }
    /**
     * Adds every element of the given ModelList via addAll. Because the parameter is a raw
     * ModelList, the element type is not checked here, and writeAll later casts each element to
     * Job.
     */
    public JobList(ModelList items) {
        this.addAll(items);
    }
    public boolean containsJob(Job item) {
        return super.contains(item);
    }
    public int indexOfJob(Job item) {
        return super.indexOf(item);
    }
    public final void writeAll(DatabaseManager conn) {
        for (Object item : this) {
            ((Job) item).write(conn);
        }
    }
    public int lastIndexOfJob(Job item) {
        return super.lastIndexOf(item);
    }
    public boolean removeJob(Job item) {
        return super.remove(item);
    }
    @Override
    public final boolean contains(Object it) {
        if (!(it instanceof Job)) { return false; } else { return this.containsJob((Job) it); }
    }
    @Override
    public final int indexOf(Object it) {
        if (!(it instanceof Job)) { return -1; } else { return this.indexOfJob((Job) it); }
    }
    @Override
    public final int lastIndexOf(Object it) {
        if (!(it instanceof Job)) { return -1; } else { return this.lastIndexOfJob((Job) it); }
    }
    @Override
    public final boolean remove(Object it) {
        if (!(it instanceof Job)) { return false; } else { return this.removeJob((Job) it); }
    }
}
