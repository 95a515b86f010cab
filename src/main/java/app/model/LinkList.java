/*
 * Typed list of LogEntry items. The Object-taking contains, indexOf, lastIndexOf and remove answer
 * false or -1 for anything that is not a LogEntry and otherwise forward through typed helpers to
 * ModelList. Unlike the other lists, save calls each entry's persist method.
 */
package app.model;

import java.util.Iterator;
import app.base.DatabaseManager;
import model.base.ModelList;

public final class LinkList extends ModelList<LogEntry> {
    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so all four Object-taking lookups treat null as absent.
        if (!(o instanceof LogEntry)) {
            return false;
        } else {
            return this.containsLink((LogEntry)o);
        }
    }

    public boolean containsLink(LogEntry entry) {
        return super.contains(entry);
    }

    public int indexOfLink(LogEntry entry) {
        return super.indexOf(entry);
    }

    /**
     * Calls persist on each entry in iteration order; if one entry throws, the entries after it
     * are not persisted.
     */
    public final void save(DatabaseManager conn) {
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            LogEntry entry = (LogEntry)iterator.next();
            entry.persist(conn);
        }

    }

    public int lastIndexOfLink(LogEntry entry) {
        return super.lastIndexOf(entry);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof LogEntry)) {
            return -1;
        } else {
            return this.indexOfLink((LogEntry)o);
        }
    }

    public boolean removeLink(LogEntry entry) {
        return super.remove(entry);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof LogEntry)) {
            return -1;
        } else {
            return this.lastIndexOfLink((LogEntry)o);
        }
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof LogEntry)) {
            return false;
        } else {
            return this.removeLink((LogEntry)o);
        }
    }

    public LinkList() {
    }

    /**
     * Begins empty and then copies the given list's elements in through addAll.
     */
    public LinkList(ModelList items) {
        super();
        this.addAll(items);
    }
}
