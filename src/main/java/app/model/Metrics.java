/*
 * Carries five nullable Long values on top of NamedEntity. All five have getters, but only delta
 * has a setter in this class, so the other four start as null and are not assigned by any code in
 * it.
 */
package app.model;

import model.base.NamedEntity;

public final class Metrics extends NamedEntity {
    private Long baseline;
    private Long delta;
    private Long peak;
    private Long min;
    private Long max;

    public final Long getMin() {
        return this.min;
    }

    public final Long getMax() {
        return this.max;
    }

    public final Long getBaseline() {
        return this.baseline;
    }

    public final Long getPeak() {
        return this.peak;
    }

    public final Long getDelta() {
        return this.delta;
    }

    public final void setDelta(Long delta) {
        this.delta = delta;
    }
}
