/*
 * Pairs a nullable total and a nullable pending count on NamedEntity; only pending has a setter,
 * and nothing in the class links the two numbers.
 */
package app.model;

import model.base.NamedEntity;

public final class Tally extends NamedEntity {
    private Long total;
    private Long pending;

    public final Long getPending() {
        return this.pending;
    }

    public final Long getTotal() {
        return this.total;
    }

    public final void setPending(Long pending) {
        this.pending = pending;
    }
}
