/*
 * Records one span as an observable model: a kind string, start and end offsets, and a recordedAt
 * date. Each setter stores its value and calls notifyPropertyChanged with a fixed id only when
 * ValueComparator sees a difference. save hands the span to a new SectionDao and returns its
 * insert result, and isSynced is always true.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.SectionDao;
import app.util.ValueComparator;
import java.util.Date;
import model.base.ObservableModel;

public final class Span extends ObservableModel {
    /**
     * Empty nested type whose private constructor leaves FACTORY as the one instance created in
     * the shown code.
     */
    public static final class SpanFactory {
        private SpanFactory() {}
    }

    public static final Span.SpanFactory FACTORY = new Span.SpanFactory();
    private long rowId;
    private String kind;
    /**
     * The two offsets are independent longs; setting one neither reads nor changes the other.
     */
    private long startOffset;
    private long endOffset;
    private Date recordedAt;

    /**
     * Creates a SectionDao on every call and returns its insert result unchanged.
     */
    public final int save(DatabaseManager conn) {
        return (new SectionDao(conn)).insert(this);
    }

    public final void setRowId(long rowId) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.rowId, rowId)) {
            this.rowId = rowId;
            super.notifyPropertyChanged(90);
        }

    }

    public final void setKind(String kind) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameString(this.kind, kind)) {
            this.kind = kind;
            super.notifyPropertyChanged(131);
        }

    }

    public final void setStartOffset(long startOffset) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.startOffset, startOffset)) {
            this.startOffset = startOffset;
            super.notifyPropertyChanged(135);
        }

    }

    public final void setEndOffset(long endOffset) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameLong(this.endOffset, endOffset)) {
            this.endOffset = endOffset;
            // Id 176 is also what Contact2.setRank sends; ids are assigned per class.
            super.notifyPropertyChanged(176);
        }

    }

    /**
     * Stores the caller's Date reference, so later changes to that Date object bypass this setter
     * and its notification.
     */
    public final void setRecordedAt(Date recordedAt) {
        ValueComparator comparator = ValueComparator.INSTANCE;
        if (!comparator.sameDate(this.recordedAt, recordedAt)) {
            this.recordedAt = recordedAt;
            super.notifyPropertyChanged(203);
        }

    }

    public final boolean isSynced() {
        return true;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final String getKind() {
        return this.kind;
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    public final Date getRecordedAt() {
        return this.recordedAt;
    }
}
