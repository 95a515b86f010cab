/*
 * A NamedEntity row of nullable strings and Long and Integer values read through getters. Only
 * last has a setter, so no other field has a writer in this class. It is not an ObservableModel
 * and never calls notifyChanged.
 */
package app.model;

import model.base.NamedEntity;

public final class SummaryRow extends NamedEntity {
    private String kind;
    private String caption;
    private String title;
    private Long first;
    private Long last;
    private Integer count;
    private Long total;
    private String note;
    private String subtitle;

    public final String getKind() {
        return this.kind;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Long getFirst() {
        return this.first;
    }

    public final Long getLast() {
        return this.last;
    }

    /**
     * Stores the given Long as is, null included, with no comparison and no change notification.
     */
    public final void setLast(Long last) {
        this.last = last;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final Long getTotal() {
        return this.total;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
