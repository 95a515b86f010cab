/*
 * Holds five fields on a final NamedEntity subtype; getters return them unchanged, and parentId is
 * the only field with a setter.
 */
package app.model;

import model.base.NamedEntity;

public final class Note extends NamedEntity {
    private String body;
    private Long parentId;
    private Long id5;
    private Long ownerId;
    private String title;
    public final Long getId5() {
        return this.id5;
    }
    public final String getTitle() {
        return this.title;
    }
    public final Long getOwnerId() {
        return this.ownerId;
    }
    public final String getBody() {
        return this.body;
    }
    public final Long getParentId() {
        return this.parentId;
    }
    /**
     * Plain assignment without a change check; null is allowed.
     */
    public final void setParentId(Long value) {
        this.parentId = value;
    }
}
