/*
 * Typed list of Session models. It narrows the Object-taking list methods to Session arguments,
 * saves every session, and offers lookups by rowId and by status value 1. indexOfRowId returns a
 * nullable position, and findByRowId turns that position into an element.
 */
package app.model;

import java.util.Iterator;
import app.base.DatabaseManager;
import model.base.ModelList;

public final class SessionList extends ModelList<Session> {
    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) is false and the index lookups return -1 for
        // it.
        if (!(o instanceof Session)) {
            return false;
        } else {
            return this.containsSession((Session)o);
        }
    }

    public boolean containsSession(Session session) {
        return super.contains(session);
    }

    /**
     * Linear scan by index from 0 that returns the position of the first session whose rowId
     * matches, or null when the list is empty or nothing matches. Example: rowIds 4, 9, 9 searched
     * for 9 give 1, and a search for 5 gives null.
     */
    public final Integer indexOfRowId(long rowId) {
        if (this.size() <= 0) {
            return null;
        } else {
            int size = this.size();
            int i = 0;

            while(i < size) {
                Object item = this.get(i);
                if (((Session)item).getRowId() == rowId) {
                    return i;
                }

                ++i;
            }

            return null;
        }
    }

    public int indexOfSession(Session session) {
        return super.indexOf(session);
    }

    /**
     * Saves sessions in iteration order and ignores each returned int; an exception from one
     * session leaves the later ones unsaved.
     */
    public final void save(DatabaseManager conn) {
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Session session = (Session)iterator.next();
            session.save(conn);
        }

    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Session)) {
            return -1;
        } else {
            return this.indexOfSession((Session)o);
        }
    }

    /**
     * Gets the position from indexOfRowId and reads that element, calling get only when a position
     * was found; otherwise it returns null.
     */
    public final Session findByRowId(long rowId) {
        Integer index = this.indexOfRowId(rowId);
        return index != null ? (Session)this.get(index) : null;
    }

    public int lastIndexOfSession(Session session) {
        return super.lastIndexOf(session);
    }

    /**
     * Walks the iterator until a session with status 1 appears and returns it. If the iterator
     * runs out first, candidate is set to null and the loop breaks, so the result is null.
     * Example: statuses 0, 1, 1 return the second session.
     */
    public final Session findFirstWithStatusOne() {
        Iterator iterator = this.iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while(((Session)candidate).getStatus() != 1);

        return (Session)candidate;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Session)) {
            return -1;
        } else {
            return this.lastIndexOfSession((Session)o);
        }
    }

    public boolean removeSession(Session session) {
        return super.remove(session);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Session)) {
            return false;
        } else {
            return this.removeSession((Session)o);
        }
    }

    public SessionList() {
    }

    /**
     * Starts empty through super() and then appends every element of items with addAll.
     */
    public SessionList(ModelList items) {
        super();
        this.addAll(items);
    }
}
