/*
 * Typed list of FileRecord models. contains, indexOf, lastIndexOf and remove first check that the
 * argument is a FileRecord, answering false or -1 when it is not, and otherwise delegate through
 * typed helpers to the ModelList methods. save writes out every record in order.
 */
package app.model;

import java.util.Iterator;
import app.base.DatabaseManager;
import model.base.ModelList;

public final class FileRecordList extends ModelList<FileRecord> {
    @Override
    public final boolean contains(Object o) {
        // A null argument fails instanceof, so contains, indexOf, lastIndexOf and remove report
        // not found for null even if the list holds a null element.
        if (!(o instanceof FileRecord)) {
            return false;
        } else {
            return this.containsFileRecord((FileRecord)o);
        }
    }

    public boolean containsFileRecord(FileRecord record) {
        return super.contains(record);
    }

    public int indexOfFileRecord(FileRecord record) {
        return super.indexOf(record);
    }

    /**
     * Calls save on each record in iteration order and ignores the returned ints; an exception
     * from one record stops the loop, leaving later records unsaved.
     */
    public final void save(DatabaseManager conn) {
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            FileRecord record = (FileRecord)iterator.next();
            record.save(conn);
        }

    }

    public int lastIndexOfFileRecord(FileRecord record) {
        return super.lastIndexOf(record);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof FileRecord)) {
            return -1;
        } else {
            return this.indexOfFileRecord((FileRecord)o);
        }
    }

    public boolean removeFileRecord(FileRecord record) {
        return super.remove(record);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof FileRecord)) {
            return -1;
        } else {
            return this.lastIndexOfFileRecord((FileRecord)o);
        }
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof FileRecord)) {
            return false;
        } else {
            return this.removeFileRecord((FileRecord)o);
        }
    }

    public FileRecordList() {
    }

    /**
     * Starts empty through super() and then appends every element of items with addAll.
     */
    public FileRecordList(ModelList items) {
        super();
        this.addAll(items);
    }
}
