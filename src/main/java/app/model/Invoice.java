/*
 * Holds six boxed Long or String fields on a final NamedEntity subtype; getters return them
 * unchanged, and only projectId has a setter in this class.
 */
package app.model;

import model.base.NamedEntity;

public final class Invoice extends NamedEntity {
    private Long taxId;
    private Long projectId;
    private String number;
    private Long amount;
    private String currency;
    private Long id3;
    public final Long getId3() {
        return this.id3;
    }
    public final String getCurrency() {
        return this.currency;
    }
    public final Long getTaxId() {
        return this.taxId;
    }
    public final String getNumber() {
        return this.number;
    }
    public final Long getAmount() {
        return this.amount;
    }
    public final Long getProjectId() {
        return this.projectId;
    }
    /**
     * Plain assignment; null is accepted and no notification is raised.
     */
    public final void setProjectId(Long value) {
        this.projectId = value;
    }
}
