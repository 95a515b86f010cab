/*
 * Typed list of Contact2 models. The Object-taking contains, indexOf, lastIndexOf and remove turn
 * away anything that is not a Contact2 and otherwise forward to typed methods that call the
 * ModelList versions. save persists each element in turn.
 */
package app.model;

import java.util.Iterator;
import app.base.DatabaseManager;
import model.base.ModelList;

public final class ContactList2 extends ModelList<Contact2> {
    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) is false, and likewise indexOf(null) is -1 and
        // remove(null) is false, even if a null element was added.
        if (!(o instanceof Contact2)) {
            return false;
        } else {
            return this.containsContact((Contact2)o);
        }
    }

    public boolean containsContact(Contact2 contact) {
        return super.contains(contact);
    }

    public int indexOfContact(Contact2 contact) {
        return super.indexOf(contact);
    }

    /**
     * Saves the elements in iteration order and throws away each insert result; if one save
     * throws, the elements after it are not saved.
     */
    public final void save(DatabaseManager conn) {
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Contact2 contact = (Contact2)iterator.next();
            contact.save(conn);
        }

    }

    public int lastIndexOfContact(Contact2 contact) {
        return super.lastIndexOf(contact);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Contact2)) {
            return -1;
        } else {
            return this.indexOfContact((Contact2)o);
        }
    }

    public boolean removeContact(Contact2 contact) {
        return super.remove(contact);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Contact2)) {
            return -1;
        } else {
            return this.lastIndexOfContact((Contact2)o);
        }
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Contact2)) {
            return false;
        } else {
            return this.removeContact((Contact2)o);
        }
    }

    public ContactList2() {
    }

    /**
     * Appends the given list's elements through addAll, so the new list starts with what items
     * held.
     */
    public ContactList2(ModelList items) {
        super();
        this.addAll(items);
    }
}
