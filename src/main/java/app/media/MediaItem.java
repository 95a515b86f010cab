package app.media;

import app.util.ValueComparator;
import model.base.ObservableModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Observable model. Each setter stores a value and calls markDirty with a fixed id, and only when
 * the value changes. Accessors pair with fields by storage, not by name, so check the field a
 * setter writes before renaming.
 */
public final class MediaItem extends ObservableModel {
    public static final Companion Companion = new Companion(null);
    private long id;
    private String title3;
    private String description;
    private String author;
    private String tag;
    private String slug;
    private String guid;
    private String category;
    private String kind;
    private String path;
    private String image;
    private String artworkUrl;
    private String artworkUrlSmall;
    private String thumbnailUrl;
    private String durationMillis;
    private String genre;
    private String summary;
    private String label;
    private String language;
    private String caption;
    private String note;
    private long createdAt;
    private long updatedAt;
    private long publishedAt;
    private Boolean favorite;
    private long sizeBytes;

    public MediaItem() {}

    /**
     * Returns artworkUrlSmall, the field written by setArtworkUrlSmall.
     */
    public final String getTitle3() { return artworkUrlSmall; }
    /**
     * Returns title3, the field written by setThumbnailUrl.
     */
    public final String getThumbnailUrl() { return title3; }
    public final long getCreatedAt() { return createdAt; }
    /**
     * Returns image, the field written by setDescription.
     */
    public final String getDescription() { return image; }
    /**
     * Returns tag, the field written by setSummary.
     */
    public final String getSummary() { return tag; }
    public final String getLabel() { return label; }
    public final long getId() { return id; }
    public final String getArtworkUrl() { return artworkUrl; }
    /**
     * Returns durationMillis, the field written by setImage.
     */
    public final String getImage() { return durationMillis; }
    /**
     * Returns summary, the field written by setLabel.
     */
    public final String getLabelText() { return summary; }
    /**
     * Returns author, the field written by setTag.
     */
    public final String getTag() { return author; }
    /**
     * Returns description, the field written by setSubtitle.
     */
    public final String getSubtitle() { return description; }
    public final String getGenre() { return genre; }
    /**
     * Returns thumbnailUrl, the field written by setUrl.
     */
    public final String getUrl() { return thumbnailUrl; }
    public final String getSlug() { return slug; }
    public final String getGuid() { return guid; }
    public final long getPublishedAt() { return publishedAt; }
    public final long getUpdatedAt() { return updatedAt; }
    public final long getSizeBytes() { return sizeBytes; }
    public final String getPath() { return path; }

    public final Boolean getFavorite() { return favorite; }

    // Setters notify only when the value changes.

    public final void setFavorite(Boolean value) {
        // Writing the current value again sends no notification. Ids must match what observers
        // listen for. 90, 131 and 134 are also used by FileEntry for its own fields.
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
        if (!ValueComparator.INSTANCE.sameString(title3, value)) {
            title3 = value;
            markDirty(84);
        }
    }

    /**
     * Writes createdAt, read back by getCreatedAt.
     */
    public final void setDurationMillis(long value) {
        if (!ValueComparator.INSTANCE.sameLong(createdAt, value)) {
            createdAt = value;
            markDirty(85);
        }
    }

    public final void setDescription(String value) {
        if (!ValueComparator.INSTANCE.sameString(image, value)) {
            image = value;
            markDirty(86);
        }
    }

    public final void setSummary(String value) {
        if (!ValueComparator.INSTANCE.sameString(tag, value)) {
            tag = value;
            markDirty(87);
        }
    }

    /**
     * Writes label, read back by getLabel.
     */
    public final void setAuthor(String value) {
        if (!ValueComparator.INSTANCE.sameString(label, value)) {
            label = value;
            markDirty(88);
        }
    }

    public final void setId(long value) {
        if (!ValueComparator.INSTANCE.sameLong(id, value)) {
            id = value;
            markDirty(90);
        }
    }

    /**
     * Writes artworkUrl, read back by getArtworkUrl, not getTitle3.
     */
    public final void setTitle3(String value) {
        if (!ValueComparator.INSTANCE.sameString(artworkUrl, value)) {
            artworkUrl = value;
            markDirty(93);
        }
    }

    public final void setImage(String value) {
        if (!ValueComparator.INSTANCE.sameString(durationMillis, value)) {
            durationMillis = value;
            markDirty(94);
        }
    }

    /**
     * Writes summary, read back by getLabelText, not getLabel.
     */
    public final void setLabel(String value) {
        if (!ValueComparator.INSTANCE.sameString(summary, value)) {
            summary = value;
            markDirty(95);
        }
    }

    public final void setTag(String value) {
        if (!ValueComparator.INSTANCE.sameString(author, value)) {
            author = value;
            markDirty(96);
        }
    }

    public final void setSubtitle(String value) {
        if (!ValueComparator.INSTANCE.sameString(description, value)) {
            description = value;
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
        if (!ValueComparator.INSTANCE.sameString(thumbnailUrl, value)) {
            thumbnailUrl = value;
            markDirty(99);
        }
    }

    public final void setSlug(String value) {
        if (!ValueComparator.INSTANCE.sameString(slug, value)) {
            slug = value;
            markDirty(131);
        }
    }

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

    public final String getCaption() { return caption; }
    public final String getNote() { return note; }
    public final String getLanguage() { return language; }
    public final String getCategory() { return category; }
    public final String getKind() { return kind; }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
