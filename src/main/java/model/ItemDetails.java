/*
 * Holds extra per-item values as a separate ObservableModel that an Item can reference through
 * setDetails. Every setter here is guarded: it asks ValueComparator whether the value differs, and
 * only then stores it and calls notifyChange with that property's id, so repeated identical
 * assignments never notify. Notifications fire on this object; nothing here forwards them to an
 * owning Item. The class has no comparison or copy method, and no setter checks ranges or formats.
 */
package model;

import app.util.ValueComparator;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDetails extends ObservableModel {
    /**
     * As in Item, DEFAULT is only a memberless Companion instance, not a prepared ItemDetails.
     */
    @NotNull
    public static final ItemDetails.Companion DEFAULT = new ItemDetails.Companion((DefaultConstructorMarker) null);
    /**
     * On a new object every field is null or 0, so assigning those same values fires nothing as
     * long as the comparator treats them as unchanged.
     */
    @Nullable
    private String protocol;
    @Nullable
    private String cookie;
    @Nullable
    private String referer;
    @Nullable
    private String agent;
    @Nullable
    private String origin;
    @Nullable
    private String region;
    @Nullable
    private String realm;
    @Nullable
    private String ownerName;
    @Nullable
    private String ownerId;
    /**
     * startOffset and endOffset are set independently with no ordering check, so a start greater
     * than the end is accepted.
     */
    private long startOffset;
    private long endOffset;
    @Nullable
    private String token;
    @Nullable
    private String nonce;
    @Nullable
    private String host;
    @Nullable
    private String username;
    @Nullable
    private String password;
    @Nullable
    private String mimeType;
    @Nullable
    private String encoding;
    /**
     * Stored as a raw long; nothing here interprets it or compares it with a clock.
     */
    private long expiresAt;
    @Nullable
    private String cachePath;
    @Nullable
    private String signature;
    @Nullable
    private String ticket;
    @Nullable
    private String codec;
    /**
     * Any int is accepted, including zero and negative values.
     */
    private int channels;
    /**
     * bitrate is a long while channels is an int; both accept any value and are compared through
     * the matching sameLong or sameInt.
     */
    private long bitrate;
    private long modifiedAt;

    @Nullable
    public final String getProtocol() {
        return this.protocol;
    }

    public final void setProtocol(@Nullable String value) {
        // Example: with protocol null, setProtocol(x) stores x and fires 93 if sameString reports
        // a difference; calling it again with x is silent.
        if (!ValueComparator.INSTANCE.sameString(this.protocol, value)) {
            this.protocol = value;
            // Field first, notification second, so the new value is in place when notifyChange
            // runs.
            this.notifyChange(93);
        }
    }

    @Nullable
    public final String getCookie() {
        return this.cookie;
    }

    public final void setCookie(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.cookie, value)) {
            this.cookie = value;
            this.notifyChange(94);
        }
    }

    @Nullable
    public final String getReferer() {
        return this.referer;
    }

    public final void setReferer(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.referer, value)) {
            this.referer = value;
            this.notifyChange(95);
        }
    }

    @Nullable
    public final String getAgent() {
        return this.agent;
    }

    public final void setAgent(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.agent, value)) {
            this.agent = value;
            this.notifyChange(96);
        }
    }

    @Nullable
    public final String getOrigin() {
        return this.origin;
    }

    public final void setOrigin(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.origin, value)) {
            this.origin = value;
            this.notifyChange(97);
        }
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(@Nullable String value) {
        // Separate from Item's region: each object stores, compares and notifies its own value.
        if (!ValueComparator.INSTANCE.sameString(this.region, value)) {
            this.region = value;
            this.notifyChange(98);
        }
    }

    @Nullable
    public final String getRealm() {
        return this.realm;
    }

    public final void setRealm(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.realm, value)) {
            this.realm = value;
            this.notifyChange(99);
        }
    }

    @Nullable
    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setOwnerName(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.ownerName, value)) {
            this.ownerName = value;
            // Ids are local to this class: 131 and 134 also appear in Item, but here they are
            // fired on this object, not on an Item.
            this.notifyChange(131);
        }
    }

    @Nullable
    public final String getOwnerId() {
        return this.ownerId;
    }

    public final void setOwnerId(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.ownerId, value)) {
            this.ownerId = value;
            this.notifyChange(134);
        }
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final void setStartOffset(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.startOffset, value)) {
            // Example: with startOffset 0, setStartOffset(100) stores 100 and fires 162 even if
            // endOffset is still 0.
            this.startOffset = value;
            this.notifyChange(162);
        }
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    public final void setEndOffset(long value) {
        // Fires 136 on its own, so when both offsets change, observers see two separate
        // notifications.
        if (!ValueComparator.INSTANCE.sameLong(this.endOffset, value)) {
            this.endOffset = value;
            this.notifyChange(136);
        }
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.token, value)) {
            this.token = value;
            this.notifyChange(25);
        }
    }

    @Nullable
    public final String getNonce() {
        return this.nonce;
    }

    public final void setNonce(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.nonce, value)) {
            this.nonce = value;
            this.notifyChange(26);
        }
    }

    @Nullable
    public final String getHost() {
        return this.host;
    }

    public final void setHost(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.host, value)) {
            this.host = value;
            this.notifyChange(27);
        }
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.username, value)) {
            this.username = value;
            this.notifyChange(28);
        }
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.password, value)) {
            this.password = value;
            this.notifyChange(30);
        }
    }

    @Nullable
    public final String getMimeType() {
        return this.mimeType;
    }

    public final void setMimeType(@Nullable String value) {
        // Independent of Item's mimeType field; changing one never updates the other.
        if (!ValueComparator.INSTANCE.sameString(this.mimeType, value)) {
            this.mimeType = value;
            this.notifyChange(84);
        }
    }

    @Nullable
    public final String getEncoding() {
        return this.encoding;
    }

    public final void setEncoding(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.encoding, value)) {
            this.encoding = value;
            this.notifyChange(60);
        }
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final void setExpiresAt(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.expiresAt, value)) {
            this.expiresAt = value;
            this.notifyChange(85);
        }
    }

    @Nullable
    public final String getCachePath() {
        return this.cachePath;
    }

    public final void setCachePath(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.cachePath, value)) {
            this.cachePath = value;
            this.notifyChange(86);
        }
    }

    @Nullable
    public final String getSignature() {
        return this.signature;
    }

    public final void setSignature(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.signature, value)) {
            this.signature = value;
            this.notifyChange(87);
        }
    }

    @Nullable
    public final String getTicket() {
        return this.ticket;
    }

    public final void setTicket(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.ticket, value)) {
            this.ticket = value;
            this.notifyChange(88);
        }
    }

    @Nullable
    public final String getCodec() {
        return this.codec;
    }

    public final void setCodec(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.codec, value)) {
            this.codec = value;
            // Ids do not follow field order; codec uses 209 and bitrate 184, so read each setter's
            // own id rather than inferring it.
            this.notifyChange(209);
        }
    }

    public final int getChannels() {
        return this.channels;
    }

    public final void setChannels(int value) {
        // With channels 2, setChannels(2) stays silent and setChannels(6) stores 6 and fires 100.
        if (!ValueComparator.INSTANCE.sameInt(this.channels, value)) {
            this.channels = value;
            this.notifyChange(100);
        }
    }

    public final long getBitrate() {
        return this.bitrate;
    }

    public final void setBitrate(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.bitrate, value)) {
            this.bitrate = value;
            this.notifyChange(184);
        }
    }

    public final long getModifiedAt() {
        return this.modifiedAt;
    }

    /**
     * modifiedAt is a long, unlike Item's Date fields, and keeps the same guarded
     * store-then-notify order.
     */
    public final void setModifiedAt(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.modifiedAt, value)) {
            this.modifiedAt = value;
            // 90 is also the id that Item.setRowId and ItemSummary.setOffset use, each on its own
            // object.
            this.notifyChange(90);
        }
    }

    /**
     * Memberless holder; its marker constructor ignores the argument and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
