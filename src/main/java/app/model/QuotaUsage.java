/*
 * Holds quota figures as nullable Long wrappers, plus a tag and notes, on a NamedEntity base.
 * Every field has a getter, but used is the only one with a setter here. No method relates the
 * numbers, so remaining is never computed from quota or used.
 */
package app.model;

import model.base.NamedEntity;

public final class QuotaUsage extends NamedEntity {
    /**
     * Boxed fields start as null; unboxing a getter's result into a long before the value is
     * filled throws NullPointerException.
     */
    private Long quota;
    private Long used;
    private Long reserved;
    private Long peak;
    private String tag;
    private Long limit;
    private Long remaining;
    private String notes;
    private Long threshold;

    public final Long getQuota() {
        return this.quota;
    }

    public final String getTag() {
        return this.tag;
    }

    public final Long getPeak() {
        return this.peak;
    }

    public final Long getUsed() {
        return this.used;
    }

    public final Long getReserved() {
        return this.reserved;
    }

    public final Long getLimit() {
        return this.limit;
    }

    public final Long getThreshold() {
        return this.threshold;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final Long getRemaining() {
        return this.remaining;
    }

    public final void setUsed(Long used) {
        this.used = used;
    }
}
