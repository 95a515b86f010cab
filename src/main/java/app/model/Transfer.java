/*
 * Holds source and target ids and names, an amount and a priority, all as nullable wrappers on a
 * NamedEntity base. Every field has a getter, but targetId is the only one this class lets callers
 * change, so the others stay null unless set outside it.
 */
package app.model;

import model.base.NamedEntity;

public final class Transfer extends NamedEntity {
    private Long sourceId;
    private Long targetId;
    private Long amount;
    private String sourceName;
    private String targetName;
    private Integer priority;

    public final Long getSourceId() {
        return this.sourceId;
    }

    public final Long getTargetId() {
        return this.targetId;
    }

    public final String getTargetName() {
        return this.targetName;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final Long getAmount() {
        return this.amount;
    }

    public final void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
}
