/*
 * Holds one item's data as an ObservableModel: getters return stored fields, and most setters
 * first ask ValueComparator whether the value really changes, then store it and call notifyChange
 * with that property's id. Two comparison methods split the fields. hasSameRowId checks only
 * rowId, while isSameContent checks the remaining scalar fields and ignores the summaries list and
 * the details object. ItemDetails is a separate observable, so changes inside it are reported on
 * that object rather than on this one.
 */
package model;

import java.util.Date;

import app.util.ValueComparator;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each setter stores the value and fires notifyChange with a per-property id, but only when
 * ValueComparator reports the old and new values as different. Within this class every property has
 * its own id. The exceptions are setSummaries, which never notifies, and setDetails, which always
 * does.
 */
public final class Item extends ObservableModel {
    /**
     * DEFAULT is a Companion, which declares nothing but its constructors; it is not a prepared
     * Item instance.
     */
    @NotNull
    public static final Item.Companion DEFAULT = new Item.Companion((DefaultConstructorMarker) null);
    /**
     * Row key: hasSameRowId compares only this field and isSameContent skips it, so the two
     * methods answer different questions.
     */
    private long rowId;
    @Nullable
    private String guid;
    @Nullable
    private String name;
    /**
     * title2 is the first pair isSameContent compares, so items that differ here are rejected
     * before any other field is read.
     */
    @Nullable
    private String title2;
    @Nullable
    private String subtitle;
    @Nullable
    private String summary;
    /**
     * Date fields keep the reference passed to their setters, so later mutation of that Date
     * object changes this item without any notification.
     */
    @Nullable
    private Date createdAt;
    @Nullable
    private Date updatedAt;
    @Nullable
    private Date publishedAt;
    /**
     * Coordinates start at 0.0 like every unset numeric field; no separate flag marks them as not
     * yet set.
     */
    private double latitude;
    private double longitude;
    private int priority;
    @Nullable
    private String path;
    @Nullable
    private String url;
    @Nullable
    private String imageUrl;
    @Nullable
    private String category;
    @Nullable
    private SummaryList summaries;
    private long position;
    @Nullable
    private String tag;
    @Nullable
    private String author;
    @Nullable
    private String genre;
    @Nullable
    private String region;
    @Nullable
    private String language;
    @Nullable
    private String description;
    private int state;
    private int rating;
    private long totalSize;
    private long fileSize;
    @Nullable
    private String mimeType;
    /**
     * Left out of isSameContent; edits made through the ItemDetails setters notify that object's
     * observers, not this item's.
     */
    @Nullable
    private ItemDetails details;

    public final long getRowId() {
        return this.rowId;
    }

    /**
     * Example: with rowId 7, setRowId(7) changes nothing and stays silent, while setRowId(8)
     * stores 8 and calls notifyChange(90).
     */
    public final void setRowId(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.rowId, value)) {
            // The field is written before notifyChange, so the new value is already in place when
            // the notification runs.
            this.rowId = value;
            this.notifyChange(90);
        }
    }

    @Nullable
    public final String getGuid() {
        return this.guid;
    }

    public final void setGuid(@Nullable String value) {
        // Whether two strings count as equal, including the null cases, is decided by sameString;
        // each string setter below uses the same guard.
        if (!ValueComparator.INSTANCE.sameString(this.guid, value)) {
            this.guid = value;
            this.notifyChange(80);
        }
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.name, value)) {
            this.name = value;
            this.notifyChange(3);
        }
    }

    @Nullable
    public final String getTitle2() {
        return this.title2;
    }

    public final void setTitle2(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.title2, value)) {
            this.title2 = value;
            this.notifyChange(131);
        }
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.subtitle, value)) {
            this.subtitle = value;
            this.notifyChange(134);
        }
    }

    @Nullable
    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(@Nullable Date value) {
        if (!ValueComparator.INSTANCE.sameDate(this.createdAt, value)) {
            this.createdAt = value;
            this.notifyChange(175);
        }
    }

    @Nullable
    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(@Nullable Date value) {
        if (!ValueComparator.INSTANCE.sameDate(this.updatedAt, value)) {
            this.updatedAt = value;
            this.notifyChange(77);
        }
    }

    @Nullable
    public final Date getPublishedAt() {
        return this.publishedAt;
    }

    public final void setPublishedAt(@Nullable Date value) {
        // publishedAt takes part in isSameContent like createdAt and updatedAt, so a change here
        // alone makes two otherwise equal items differ.
        if (!ValueComparator.INSTANCE.sameDate(this.publishedAt, value)) {
            this.publishedAt = value;
            this.notifyChange(156);
        }
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double value) {
        // Equality of doubles is left to sameDouble rather than ==, so its handling of NaN and
        // signed zeros decides whether 114 fires.
        if (!ValueComparator.INSTANCE.sameDouble(this.latitude, value)) {
            this.latitude = value;
            this.notifyChange(114);
        }
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double value) {
        if (!ValueComparator.INSTANCE.sameDouble(this.longitude, value)) {
            this.longitude = value;
            this.notifyChange(116);
        }
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int value) {
        // Ints go through sameInt: with priority 0, setPriority(0) does nothing and setPriority(2)
        // stores 2 and fires 163.
        if (!ValueComparator.INSTANCE.sameInt(this.priority, value)) {
            this.priority = value;
            this.notifyChange(163);
        }
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    public final void setPath(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.path, value)) {
            this.path = value;
            this.notifyChange(41);
        }
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.url, value)) {
            this.url = value;
            this.notifyChange(117);
        }
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.imageUrl, value)) {
            this.imageUrl = value;
            this.notifyChange(42);
        }
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.category, value)) {
            this.category = value;
            this.notifyChange(167);
        }
    }

    /**
     * Stores the reference as given, so later changes to that SummaryList are shared with whoever
     * else holds it; isSameContent also ignores this field.
     */
    public final void setSummaries(@Nullable SummaryList value) {
        this.summaries = value;
    }

    public final long getPosition() {
        return this.position;
    }

    /**
     * position is a long compared with sameLong, and unlike rowId it is part of isSameContent.
     */
    public final void setPosition(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.position, value)) {
            this.position = value;
            this.notifyChange(23);
        }
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.tag, value)) {
            this.tag = value;
            this.notifyChange(5);
        }
    }

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.author, value)) {
            this.author = value;
            this.notifyChange(153);
        }
    }

    @Nullable
    public final String getGenre() {
        return this.genre;
    }

    public final void setGenre(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.genre, value)) {
            this.genre = value;
            this.notifyChange(179);
        }
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.region, value)) {
            this.region = value;
            this.notifyChange(213);
        }
    }

    @Nullable
    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.language, value)) {
            this.language = value;
            this.notifyChange(181);
        }
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.summary, value)) {
            // This plain string is separate from the summaries list: only this one fires a
            // notification (id 22) and takes part in isSameContent.
            this.summary = value;
            this.notifyChange(22);
        }
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.description, value)) {
            this.description = value;
            this.notifyChange(164);
        }
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int value) {
        // Any int is accepted; there is no range check, and only a change reported by sameInt
        // fires 176.
        if (!ValueComparator.INSTANCE.sameInt(this.state, value)) {
            this.state = value;
            this.notifyChange(176);
        }
    }

    public final int getRating() {
        return this.rating;
    }

    public final void setRating(int value) {
        if (!ValueComparator.INSTANCE.sameInt(this.rating, value)) {
            this.rating = value;
            this.notifyChange(140);
        }
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.totalSize, value)) {
            this.totalSize = value;
            // totalSize and fileSize are independent longs; no setter checks that fileSize stays
            // within totalSize.
            this.notifyChange(4);
        }
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.fileSize, value)) {
            this.fileSize = value;
            this.notifyChange(6);
        }
    }

    @Nullable
    public final String getMimeType() {
        return this.mimeType;
    }

    public final void setMimeType(@Nullable String value) {
        // This mimeType is independent of the one in ItemDetails; each object stores and notifies
        // its own value.
        if (!ValueComparator.INSTANCE.sameString(this.mimeType, value)) {
            this.mimeType = value;
            this.notifyChange(40);
        }
    }

    @Nullable
    public final ItemDetails getDetails() {
        return this.details;
    }

    /**
     * Reassigning the same reference still fires 139, while edits made through that object's own
     * setters do not reach this item's observers.
     */
    public final void setDetails(@Nullable ItemDetails value) {
        this.details = value;
        this.notifyChange(139);
    }

    /**
     * Checks every field except rowId, summaries and details, chained with &&, so it returns false
     * at the first mismatch without evaluating later pairs. Example: two items equal in all those
     * fields but with rowIds 1 and 2 still return true, which hasSameRowId would reject.
     */
    public final boolean isSameContent(@NotNull Item item) {
        // A null argument throws here, before any field is read.
        Intrinsics.checkNotNullParameter(item, "item");
        return ValueComparator.INSTANCE.sameString(this.title2, item.title2) && ValueComparator.INSTANCE.sameString(this.subtitle, item.subtitle) && ValueComparator.INSTANCE.sameDate(this.createdAt, item.createdAt) && ValueComparator.INSTANCE.sameDate(this.updatedAt, item.updatedAt) && ValueComparator.INSTANCE.sameLong(this.position, item.position) && ValueComparator.INSTANCE.sameString(this.author, item.author) && ValueComparator.INSTANCE.sameInt(this.rating, item.rating) && ValueComparator.INSTANCE.sameString(this.path, item.path) && ValueComparator.INSTANCE.sameString(this.mimeType, item.mimeType) && ValueComparator.INSTANCE.sameString(this.imageUrl, item.imageUrl) && ValueComparator.INSTANCE.sameLong(this.fileSize, item.fileSize) && ValueComparator.INSTANCE.sameLong(this.totalSize, item.totalSize) && ValueComparator.INSTANCE.sameInt(this.priority, item.priority) && ValueComparator.INSTANCE.sameString(this.category, item.category) && ValueComparator.INSTANCE.sameString(this.description, item.description) && ValueComparator.INSTANCE.sameString(this.guid, item.guid) && ValueComparator.INSTANCE.sameString(this.url, item.url) && ValueComparator.INSTANCE.sameDouble(this.latitude, item.latitude) && ValueComparator.INSTANCE.sameDouble(this.longitude, item.longitude) && ValueComparator.INSTANCE.sameString(this.genre, item.genre) && ValueComparator.INSTANCE.sameString(this.language, item.language) && ValueComparator.INSTANCE.sameString(this.region, item.region) && ValueComparator.INSTANCE.sameDate(this.publishedAt, item.publishedAt) && ValueComparator.INSTANCE.sameInt(this.state, item.state) && ValueComparator.INSTANCE.sameString(this.summary, item.summary) && ValueComparator.INSTANCE.sameString(this.name, item.name) && ValueComparator.INSTANCE.sameString(this.tag, item.tag);
    }

    /**
     * Pairs with isSameContent: this one decides whether two objects stand for the same row, and
     * that one whether their other fields agree.
     */
    public final boolean hasSameRowId(@NotNull Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return ValueComparator.INSTANCE.sameLong(this.rowId, item.rowId);
    }

    /**
     * Holds no state or methods; only its two constructors exist.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the private one, and
         * DEFAULT is built through it with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
