/*
 * Keeps Visit objects in a ModelList and writes them out in list order. The Object-typed overrides
 * yield false or -1 for non-Visit arguments and otherwise delegate through typed helpers to
 * ModelList.
 */
package app.model;

import app.base.DatabaseManager;
import model.base.ModelList;

public final class VisitList extends ModelList<Visit> {
    public VisitList() {
    }
    /**
     * Copies every element of the raw ModelList argument with addAll; types are not checked here,
     * and writeAll later casts each element to Visit.
     */
    public VisitList(ModelList items) {
        this.addAll(items);
    }
    public boolean containsVisit(Visit item) {
        return super.contains(item);
    }
    public int indexOfVisit(Visit item) {
        return super.indexOf(item);
    }
    /**
     * Calls write on each element in order; the int results are not collected.
     */
    public final void writeAll(DatabaseManager conn) {
        for (Object item : this) {
            ((Visit) item).write(conn);
        }
    }
    public int lastIndexOfVisit(Visit item) {
        return super.lastIndexOf(item);
    }
    public boolean removeVisit(Visit item) {
        return super.remove(item);
    }
    @Override
    public final boolean contains(Object it) {
        if (!(it instanceof Visit)) { return false; } else { return this.containsVisit((Visit) it); }
    }
    @Override
    public final int indexOf(Object it) {
        if (!(it instanceof Visit)) { return -1; } else { return this.indexOfVisit((Visit) it); }
    }
    @Override
    public final int lastIndexOf(Object it) {
        if (!(it instanceof Visit)) { return -1; } else { return this.lastIndexOfVisit((Visit) it); }
    }
    @Override
    public final boolean remove(Object it) {
        if (!(it instanceof Visit)) { return false; } else { return this.removeVisit((Visit) it); }
    }
}
