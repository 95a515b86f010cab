/*
 * Holds Contact objects in a ModelList and adds lookups by id and by kind, plus a bulk database
 * write. The four Object-typed overrides reject any argument that is not a Contact, returning
 * false or -1. Otherwise they delegate through typed helpers to the ModelList implementation.
 */
package app.model;

import app.base.DatabaseManager;
import model.base.ModelList;

public final class ContactList extends ModelList<Contact> {
    public ContactList() {
    }
    public boolean containsContact(Contact item) {
        return super.contains(item);
    }
    /**
     * Linear scan from index 0 that returns the first position whose contact id equals value. It
     * returns null when none matches or the list is empty. With duplicate ids, only the first
     * match counts.
     */
    public final Integer findIndexById(long value) {
        if (this.size() > 0) {
            for (int i = 0; i < this.size(); i += 1) {
                Contact it = (Contact) this.get(i);
                if (it.getId() == value) { return (int) i; }
            }
        }
        return null;
    }
    public final Integer findIndexByKind(int value) {
        if (this.size() > 0) {
            for (int i = 0; i < this.size(); i += 1) {
                Contact it = (Contact) this.get(i);
                if (it.getKind() == value) { return (int) i; }
            }
        }
        return null;
    }
    public int indexOfContact(Contact item) {
        return super.indexOf(item);
    }
    /**
     * Writes each element in list order by casting it to Contact and calling write; the int each
     * write returns is not kept.
     */
    public final void writeAll(DatabaseManager conn) {
        for (Object item : this) {
            ((Contact) item).write(conn);
        }
    }
    /**
     * Returns the contact at the index found by findIndexById, or null when that lookup returns
     * null.
     */
    public final Contact getById(long value) {
        Integer i = this.findIndexById(value);
        if (i != null) {
        return (Contact) this.get(i); }
        return null;
    }
    public final Contact getByKind(int value) {
        Integer i = this.findIndexByKind(value);
        if (i != null) {
        return (Contact) this.get(i); }
        return null;
    }
    public int lastIndexOfContact(Contact item) {
        return super.lastIndexOf(item);
    }
    public boolean removeContact(Contact item) {
        return super.remove(item);
    }
    @Override
    public final boolean contains(Object it) {
        if (!(it instanceof Contact)) { return false; } else { return this.containsContact((Contact) it); }
    }
    @Override
    public final int indexOf(Object it) {
        if (!(it instanceof Contact)) { return -1; } else { return this.indexOfContact((Contact) it); }
    }
    @Override
    public final int lastIndexOf(Object it) {
        if (!(it instanceof Contact)) { return -1; } else { return this.lastIndexOfContact((Contact) it); }
    }
    @Override
    public final boolean remove(Object it) {
        if (!(it instanceof Contact)) { return false; } else { return this.removeContact((Contact) it); }
    }
}
