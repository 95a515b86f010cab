/*
 * Holds the metadata of one media item, the type FileEntry refers to as its parent, as an
 * observable model. It has twenty-six fields, each with a getter and a setter. It has no link back
 * to its file entries and no comparison method, so callers read and change it field by field. Each
 * change reaches markDirty with an id fixed for that setter.
 */
package app.media;

import app.util.ValueComparator;
import model.base.ObservableModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Observable model. Each setter stores a value and calls markDirty with a fixed id, and only when
 * the value changes.
 */
public final class MediaItem extends ObservableModel {
    /**
     * Shared static instance built through the marker constructor with null; it holds no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The long fields start at 0 and the String fields at null until a setter runs.
     */
    private long id;
    private String thumbnailUrl;
    private String subtitle;
    private String tag;
    private String summary;
    private String slug;
    private String guid;
    private String category;
    private String kind;
    private String path;
    private String description;
    private String title3;
    private String artworkUrlSmall;
    private String url;
    private String image;
    private String genre;
    private String label;
    private String author;
    private String language;
    private String caption;
    private String note;
    private long durationMillis;
    private long updatedAt;
    private long publishedAt;
    /**
     * Boxed, so favorite can be null as well as true or false, and null is its starting value;
     * sameBoolean decides whether a move between those counts as a change.
     */
    private Boolean favorite;
    private long sizeBytes;

    public MediaItem() {}

    public final String getArtworkUrlSmall() { return artworkUrlSmall; }
    public final String getThumbnailUrl() { return thumbnailUrl; }
    public final long getDurationMillis() { return durationMillis; }
    public final String getDescription() { return description; }
    public final String getSummary() { return summary; }
    public final String getAuthor() { return author; }
    public final long getId() { return id; }
    public final String getTitle3() { return title3; }
    public final String getImage() { return image; }
    public final String getLabel() { return label; }
    public final String getTag() { return tag; }
    public final String getSubtitle() { return subtitle; }
    public final String getGenre() { return genre; }
    public final String getUrl() { return url; }
    public final String getSlug() { return slug; }
    public final String getGuid() { return guid; }
    public final long getPublishedAt() { return publishedAt; }
    public final long getUpdatedAt() { return updatedAt; }
    public final long getSizeBytes() { return sizeBytes; }
    public final String getPath() { return path; }

    public final Boolean getFavorite() { return favorite; }

    // Setters notify only when the value changes.

    public final void setFavorite(Boolean value) {
        // Setting a value that sameBoolean finds equal, such as true twice, makes no markDirty
        // call; the setters below follow in rising order of their ids, 25 up to 209.
        if (!ValueComparator.INSTANCE.sameBoolean(favorite, value)) {
            favorite = value;
            markDirty(100);
        }
    }

    public final void setCaption(String value) {
        if (!ValueComparator.INSTANCE.sameString(caption, value)) {
            caption = value;
            markDirty(25);
        }
    }

    public final void setNote(String value) {
        if (!ValueComparator.INSTANCE.sameString(note, value)) {
            note = value;
            markDirty(27);
        }
    }

    public final void setLanguage(String value) {
        if (!ValueComparator.INSTANCE.sameString(language, value)) {
            language = value;
            markDirty(28);
        }
    }

    public final void setCategory(String value) {
        if (!ValueComparator.INSTANCE.sameString(category, value)) {
            category = value;
            markDirty(29);
        }
    }

    public final void setKind(String value) {
        if (!ValueComparator.INSTANCE.sameString(kind, value)) {
            kind = value;
            markDirty(30);
        }
    }

    public final void setArtworkUrlSmall(String value) {
        if (!ValueComparator.INSTANCE.sameString(artworkUrlSmall, value)) {
            artworkUrlSmall = value;
            markDirty(60);
        }
    }

    public final void setThumbnailUrl(String value) {
        if (!ValueComparator.INSTANCE.sameString(thumbnailUrl, value)) {
            thumbnailUrl = value;
            markDirty(84);
        }
    }

    /**
     * Compared with sameLong; a repeat of the same duration leaves markDirty uncalled.
     */
    public final void setDurationMillis(long value) {
        if (!ValueComparator.INSTANCE.sameLong(durationMillis, value)) {
            durationMillis = value;
            markDirty(85);
        }
    }

    public final void setDescription(String value) {
        if (!ValueComparator.INSTANCE.sameString(description, value)) {
            description = value;
            markDirty(86);
        }
    }

    public final void setSummary(String value) {
        if (!ValueComparator.INSTANCE.sameString(summary, value)) {
            summary = value;
            markDirty(87);
        }
    }

    public final void setAuthor(String value) {
        if (!ValueComparator.INSTANCE.sameString(author, value)) {
            author = value;
            markDirty(88);
        }
    }

    /**
     * Id 90 is the same one FileEntry.setId passes.
     */
    public final void setId(long value) {
        if (!ValueComparator.INSTANCE.sameLong(id, value)) {
            id = value;
            markDirty(90);
        }
    }

    public final void setTitle3(String value) {
        if (!ValueComparator.INSTANCE.sameString(title3, value)) {
            title3 = value;
            markDirty(93);
        }
    }

    public final void setImage(String value) {
        if (!ValueComparator.INSTANCE.sameString(image, value)) {
            image = value;
            markDirty(94);
        }
    }

    public final void setLabel(String value) {
        if (!ValueComparator.INSTANCE.sameString(label, value)) {
            label = value;
            markDirty(95);
        }
    }

    public final void setTag(String value) {
        if (!ValueComparator.INSTANCE.sameString(tag, value)) {
            tag = value;
            markDirty(96);
        }
    }

    public final void setSubtitle(String value) {
        if (!ValueComparator.INSTANCE.sameString(subtitle, value)) {
            subtitle = value;
            markDirty(97);
        }
    }

    public final void setGenre(String value) {
        if (!ValueComparator.INSTANCE.sameString(genre, value)) {
            genre = value;
            markDirty(98);
        }
    }

    public final void setUrl(String value) {
        if (!ValueComparator.INSTANCE.sameString(url, value)) {
            url = value;
            markDirty(99);
        }
    }

    /**
     * 131 is also the id FileEntry.setSource passes.
     */
    public final void setSlug(String value) {
        if (!ValueComparator.INSTANCE.sameString(slug, value)) {
            slug = value;
            markDirty(131);
        }
    }

    /**
     * 134 is also the id FileEntry.setTitle4 passes.
     */
    public final void setGuid(String value) {
        if (!ValueComparator.INSTANCE.sameString(guid, value)) {
            guid = value;
            markDirty(134);
        }
    }

    public final void setPublishedAt(long value) {
        if (!ValueComparator.INSTANCE.sameLong(publishedAt, value)) {
            publishedAt = value;
            markDirty(136);
        }
    }

    public final void setUpdatedAt(long value) {
        if (!ValueComparator.INSTANCE.sameLong(updatedAt, value)) {
            updatedAt = value;
            markDirty(162);
        }
    }

    public final void setSizeBytes(long value) {
        if (!ValueComparator.INSTANCE.sameLong(sizeBytes, value)) {
            sizeBytes = value;
            markDirty(184);
        }
    }

    public final void setPath(String value) {
        if (!ValueComparator.INSTANCE.sameString(path, value)) {
            path = value;
            markDirty(209);
        }
    }

    /**
     * Getters for the fields handled by the first setters, caption through kind.
     */
    public final String getCaption() { return caption; }
    public final String getNote() { return note; }
    public final String getLanguage() { return language; }
    public final String getCategory() { return category; }
    public final String getKind() { return kind; }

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
