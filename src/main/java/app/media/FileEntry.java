/*
 * Holds the metadata of one stored file, linked to a parent MediaItem, as an observable model.
 * Each setter stores its value and calls markDirty with a fixed id. All of them except setParent
 * do so only when ValueComparator finds the new value different. isSameContent and hasSameId let
 * callers compare two entries by their data or by their id alone.
 */
package app.media;

import java.util.Date;

import app.util.ValueComparator;
import model.base.ObservableModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileEntry extends ObservableModel {
    /**
     * Shared static instance built through the marker constructor with null; it holds no state.
     */
    public static final Companion Companion = new Companion(null);
    private long id;
    private String key;
    private String title4;
    /**
     * Left out of isSameContent, so a change of parent alone leaves two entries equal in content.
     */
    private MediaItem parent;
    private int trackCount;
    private String source;
    private String checksum;
    private long fileSize;
    private String filePath;
    private Date createdDate;
    private String mimeType;
    private String extension;
    private Date modifiedDate;
    private Date releaseDate;

    public FileEntry() {}

    public final long getId() { return id; }
    public final String getKey() { return key; }
    public final String getTitle4() { return title4; }
    public final String getMimeType() { return mimeType; }
    public final String getExtension() { return extension; }
    public final String getFilePath() { return filePath; }
    public final int getTrackCount() { return trackCount; }
    /** Row type in the test list: 0 a test, 1 the loading row (the list query reads no state). */
    public final Date getCreatedDate() { return createdDate; }
    public final Date getModifiedDate() { return modifiedDate; }
    public final long getFileSize() { return fileSize; }
    public final String getChecksum() { return checksum; }
    public final String getSource() { return source; }
    public final MediaItem getParent() { return parent; }
    public final Date getReleaseDate() { return releaseDate; }

    /**
     * Each setter passes its own id to markDirty; 90, 131 and 134 also appear in MediaItem's
     * setters, there for id, slug and guid.
     */
    public final void setKey(String value) {
        if (!ValueComparator.INSTANCE.sameString(key, value)) {
            key = value;
            markDirty(8);
        }
    }

    public final void setFileSize(long value) {
        if (!ValueComparator.INSTANCE.sameLong(fileSize, value)) {
            fileSize = value;
            markDirty(9);
        }
    }

    public final void setMimeType(String value) {
        if (!ValueComparator.INSTANCE.sameString(mimeType, value)) {
            mimeType = value;
            markDirty(40);
        }
    }

    public final void setFilePath(String value) {
        if (!ValueComparator.INSTANCE.sameString(filePath, value)) {
            filePath = value;
            markDirty(41);
        }
    }

    public final void setExtension(String value) {
        if (!ValueComparator.INSTANCE.sameString(extension, value)) {
            extension = value;
            markDirty(42);
        }
    }

    public final void setModifiedDate(Date value) {
        if (!ValueComparator.INSTANCE.sameDate(modifiedDate, value)) {
            modifiedDate = value;
            markDirty(77);
        }
    }

    public final void setId(long value) {
        if (!ValueComparator.INSTANCE.sameLong(id, value)) {
            id = value;
            markDirty(90);
        }
    }

    public final void setSource(String value) {
        if (!ValueComparator.INSTANCE.sameString(source, value)) {
            source = value;
            markDirty(131);
        }
    }

    public final void setTitle4(String value) {
        if (!ValueComparator.INSTANCE.sameString(title4, value)) {
            title4 = value;
            markDirty(134);
        }
    }

    public final void setParent(MediaItem value) {
        // Unlike every other setter here, this skips the change check, so setting the same parent
        // again still calls markDirty(139).
        parent = value;
        markDirty(139);
    }

    public final void setChecksum(String value) {
        if (!ValueComparator.INSTANCE.sameString(checksum, value)) {
            checksum = value;
            markDirty(153);
        }
    }

    public final void setReleaseDate(Date value) {
        if (!ValueComparator.INSTANCE.sameDate(releaseDate, value)) {
            releaseDate = value;
            markDirty(156);
        }
    }

    public final void setCreatedDate(Date value) {
        if (!ValueComparator.INSTANCE.sameDate(createdDate, value)) {
            createdDate = value;
            markDirty(175);
        }
    }

    public final void setTrackCount(int value) {
        if (!ValueComparator.INSTANCE.sameInt(trackCount, value)) {
            trackCount = value;
            markDirty(176);
        }
    }

    /**
     * Compares the twelve data fields through ValueComparator and stops at the first mismatch. id
     * and parent are left out, so two entries with different ids but the same data compare true.
     */
    public final boolean isSameContent(FileEntry item) {
        // A null item is rejected here before any field is read.
        Intrinsics.checkNotNullParameter(item, "item");
        ValueComparator eq = ValueComparator.INSTANCE;

        return eq.sameString(title4, item.title4) &&
                eq.sameDate(createdDate, item.createdDate) &&
                eq.sameDate(modifiedDate, item.modifiedDate) &&
                eq.sameLong(fileSize, item.fileSize) &&
                eq.sameString(filePath, item.filePath) &&
                eq.sameString(mimeType, item.mimeType) &&
                eq.sameString(extension, item.extension) &&
                eq.sameString(checksum, item.checksum) &&
                eq.sameString(source, item.source) &&
                eq.sameDate(releaseDate, item.releaseDate) &&
                eq.sameInt(trackCount, item.trackCount) &&
                eq.sameString(key, item.key);
    }

    /**
     * True when the ids match, whatever the other fields hold.
     */
    public final boolean hasSameId(FileEntry item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ValueComparator eq = ValueComparator.INSTANCE;
        return eq.sameLong(id, item.id);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
