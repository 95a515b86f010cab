/*
 * Holds thirteen fields, boxed Longs and Strings, on a final NamedEntity subtype, and each getter
 * returns its field unchanged. ownerId alone has a setter in this class, so the other twelve stay
 * null unless set from outside this class.
 */
package app.model;

import model.base.NamedEntity;

public final class Project extends NamedEntity {
    private Long teamId;
    private Long ownerId;
    private String stage;
    private String summary;
    private Long id4;
    /**
     * Boxed Long, so a missing estimate is null rather than 0, and unboxing it would throw a
     * NullPointerException.
     */
    private Long estimate;
    private String status;
    private Long parentId;
    private String region;
    private String code;
    private String color;
    private String notes;
    private String name3;
    public final String getName3() {
        return this.name3;
    }
    public final Long getTeamId() {
        return this.teamId;
    }
    public final String getStatus() {
        return this.status;
    }
    public final String getStage() {
        return this.stage;
    }
    public final Long getParentId() {
        return this.parentId;
    }
    public final String getNotes() {
        return this.notes;
    }
    public final Long getEstimate() {
        return this.estimate;
    }
    public final Long getId4() {
        return this.id4;
    }
    public final Long getOwnerId() {
        return this.ownerId;
    }
    public final String getSummary() {
        return this.summary;
    }
    public final String getCode() {
        return this.code;
    }
    public final String getRegion() {
        return this.region;
    }
    public final String getColor() {
        return this.color;
    }
    /**
     * Assigns directly with no comparison or notification.
     */
    public final void setOwnerId(Long value) {
        this.ownerId = value;
    }
}
