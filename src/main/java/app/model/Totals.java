/*
 * A NamedEntity holding nullable count, level, first and last values. There are getters only, so
 * nothing in this class assigns them.
 */
package app.model;

import model.base.NamedEntity;

public final class Totals extends NamedEntity {
    private Integer count;
    private Integer level;
    private Long first;
    private Long last;

    public final Integer getCount() {
        return this.count;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Long getFirst() {
        return this.first;
    }

    public final Long getLast() {
        return this.last;
    }
}
