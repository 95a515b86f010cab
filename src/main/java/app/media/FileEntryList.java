package app.media;

import model.base.ModelList;
import kotlin.jvm.internal.Intrinsics;

/**
 * List of file entries. Overrides reject other argument types with false or -1 before reaching the
 * superclass.
 */
public final class FileEntryList extends ModelList<FileEntry> {
    public FileEntryList(ModelList items) {
        super();

        Intrinsics.checkNotNullParameter(items, "items");
        // Starts with the elements of items.
        addAll(items);
    }

    public FileEntryList() {
        super();
    }

    @Override
    public final boolean contains(Object object) {
       // null fails instanceof, so contains(null) is false.
       if (!(object instanceof FileEntry)) {
           return false;
        }

        return this.containsEntry((FileEntry)object);
    }


    public boolean containsEntry(FileEntry entry) {
        // Calls super directly, because going through contains would recurse into the override.
        return super.contains(entry);
    }

    public int indexOfEntry(FileEntry entry) {
        return super.indexOf(entry);
    }

    public int lastIndexOfEntry(FileEntry entry) {
        return super.lastIndexOf(entry);
    }

    public boolean removeEntry(FileEntry entry) {
        // Removes by object, not by index, and bypasses the override so it cannot recurse.
        return super.remove(entry);
    }

    @Override
    public final boolean remove(Object object) {
        if (!(object instanceof FileEntry)) {
            return false;
        }

        return removeEntry((FileEntry)object);
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof FileEntry)) {
            return -1;
        }

        return indexOfEntry((FileEntry)object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof FileEntry)) {
            return -1;
        }

        return lastIndexOfEntry((FileEntry)object);
    }

}
