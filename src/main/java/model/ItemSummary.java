/*
 * Small ObservableModel with five values: two longs, an int level, a string label and a Date
 * stamp. SummaryList stores these as its elements.
 */
package model;

import java.util.Date;

import app.util.ValueComparator;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Setters fire notifyChange with a per-property id only when ValueComparator reports a real change, so
 * repeated identical assignments stay silent.
 */
public final class ItemSummary extends ObservableModel {
    /**
     * DEFAULT is a memberless Companion instance, not a ready ItemSummary.
     */
    @NotNull
    public static final ItemSummary.Companion DEFAULT = new ItemSummary.Companion((DefaultConstructorMarker) null);
    private long offset;
    private long length;
    private int level;
    @Nullable
    private String label;
    /**
     * The Date is kept by reference, so changing it after setStamp alters this object without a
     * notification.
     */
    @Nullable
    private Date stamp;

    public final long getOffset() {
        return this.offset;
    }

    /**
     * Example: with offset 0, setOffset(0) is silent; setOffset(12) stores 12 and calls
     * notifyChange(90).
     */
    public final void setOffset(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.offset, value)) {
            this.offset = value;
            this.notifyChange(90);
        }
    }

    public final long getLength() {
        return this.length;
    }

    /**
     * No check relates length to offset, and any long, including a negative one, is accepted.
     */
    public final void setLength(long value) {
        if (!ValueComparator.INSTANCE.sameLong(this.length, value)) {
            this.length = value;
            this.notifyChange(2);
        }
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int value) {
        // level takes any int; sameInt alone decides whether 141 fires.
        if (!ValueComparator.INSTANCE.sameInt(this.level, value)) {
            this.level = value;
            this.notifyChange(141);
        }
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * label and stamp may be set to null; the comparator decides whether that counts as a change.
     */
    public final void setLabel(@Nullable String value) {
        if (!ValueComparator.INSTANCE.sameString(this.label, value)) {
            this.label = value;
            this.notifyChange(192);
        }
    }

    @Nullable
    public final Date getStamp() {
        return this.stamp;
    }

    public final void setStamp(@Nullable Date value) {
        if (!ValueComparator.INSTANCE.sameDate(this.stamp, value)) {
            this.stamp = value;
            this.notifyChange(58);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
