/*
 * Describes one stored file as an observable model. Each field is read through a getter and
 * changed through a setter that assigns the value and calls notifyPropertyChanged with a fixed id,
 * but only when ValueComparator finds the new value different. save passes the object to a new
 * EducationRepository on the given DatabaseManager and returns its insert result. isSynced is
 * always true.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.EducationRepository;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class FileRecord extends ObservableModel {
    /**
     * Memberless nested type with a private constructor; FILE_FACTORY holds the one instance
     * created in the shown code.
     */
    public static final class FileRecordFactory {
        private FileRecordFactory() {}
    }

    public static final FileRecord.FileRecordFactory FILE_FACTORY = new FileRecord.FileRecordFactory();
    /**
     * All fields begin at Java defaults, zero for numbers and null for the strings and the date,
     * until their setter is called.
     */
    private long rowId;
    private long ownerId;
    private long parentId;
    private String label;
    private long sizeBytes;
    private String path;
    private long offset;
    private String ext;
    private long length;
    private String mime;
    private long checksum;
    private String digest;
    /**
     * width and height are int, so their setters compare with sameInt, while the other numeric
     * fields go through sameLong.
     */
    private int width;
    private int height;
    private Date modifiedAt;

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final String getMime() {
        return this.mime;
    }

    public final long getLength() {
        return this.length;
    }

    public final String getExt() {
        return this.ext;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final Date getModifiedAt() {
        return this.modifiedAt;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    /**
     * A new repository is created on each call, so saving a FileRecordList builds one per element.
     */
    public final int save(DatabaseManager conn) {
        return (new EducationRepository(conn)).insert(this);
    }

    /**
     * Setting the same label again sends nothing. A different label is stored first and then
     * announced with id 47, so a listener that reads getLabel already sees it.
     */
    public final void setLabel(String label) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.label, label)) {
            this.label = label;
            super.notifyPropertyChanged(47);
        }

    }

    /**
     * Id 48 here is the same id Contact2.setScore sends; ids are assigned per class, not across
     * the whole model package.
     */
    public final void setParentId(long parentId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.parentId, parentId)) {
            this.parentId = parentId;
            super.notifyPropertyChanged(48);
        }

    }

    public final void setDigest(String digest) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.digest, digest)) {
            this.digest = digest;
            super.notifyPropertyChanged(62);
        }

    }

    public final void setChecksum(long checksum) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.checksum, checksum)) {
            this.checksum = checksum;
            super.notifyPropertyChanged(63);
        }

    }

    public final void setPath(String path) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.path, path)) {
            this.path = path;
            super.notifyPropertyChanged(64);
        }

    }

    public final void setSizeBytes(long sizeBytes) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.sizeBytes, sizeBytes)) {
            this.sizeBytes = sizeBytes;
            super.notifyPropertyChanged(65);
        }

    }

    public final void setMime(String mime) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.mime, mime)) {
            this.mime = mime;
            super.notifyPropertyChanged(66);
        }

    }

    public final void setLength(long length) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.length, length)) {
            this.length = length;
            super.notifyPropertyChanged(67);
        }

    }

    public final void setExt(String ext) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.ext, ext)) {
            this.ext = ext;
            super.notifyPropertyChanged(68);
        }

    }

    public final void setOffset(long offset) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.offset, offset)) {
            this.offset = offset;
            super.notifyPropertyChanged(69);
        }

    }

    public final void setWidth(int width) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameInt(this.width, width)) {
            this.width = width;
            super.notifyPropertyChanged(70);
        }

    }

    public final void setHeight(int height) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameInt(this.height, height)) {
            this.height = height;
            super.notifyPropertyChanged(71);
        }

    }

    /**
     * Keeps the caller's Date reference; changing that Date object afterwards alters modifiedAt
     * without any notification.
     */
    public final void setModifiedAt(Date modifiedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.modifiedAt, modifiedAt)) {
            this.modifiedAt = modifiedAt;
            super.notifyPropertyChanged(83);
        }

    }

    /**
     * Uses id 90 for rowId, as every observable model in this package does.
     */
    public final void setRowId(long rowId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.rowId, rowId)) {
            this.rowId = rowId;
            super.notifyPropertyChanged(90);
        }

    }

    public final void setOwnerId(long ownerId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.ownerId, ownerId)) {
            this.ownerId = ownerId;
            super.notifyPropertyChanged(147);
        }

    }

    /**
     * Returns true without reading any field.
     */
    public final boolean isSynced() {
        return true;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final String getDigest() {
        return this.digest;
    }

    public final long getChecksum() {
        return this.checksum;
    }

    public final String getPath() {
        return this.path;
    }
}
