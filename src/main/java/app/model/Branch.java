/*
 * Holds a final NamedEntity subtype with fourteen private reference-typed fields. Each field has a
 * getter that returns the stored value as is. Only parentId has a setter in this class, so every
 * other field stays at its default null unless something outside this class assigns it.
 */
package app.model;

import model.base.NamedEntity;

public final class Branch extends NamedEntity {
    private String region;
    private String city;
    private String name2;
    private String title;
    private String phone;
    private String street;
    private Long id2;
    private Integer rank;
    private Long rootId;
    private String code;
    private String email;
    private Long parentId;
    private Long teamId;
    private String cityName;
    public final String getCityName() {
        return this.cityName;
    }
    public final String getName2() {
        return this.name2;
    }
    public final String getEmail() {
        return this.email;
    }
    public final Long getTeamId() {
        return this.teamId;
    }
    public final Long getId2() {
        return this.id2;
    }
    public final Long getParentId() {
        return this.parentId;
    }
    public final Long getRootId() {
        return this.rootId;
    }
    public final String getRegion() {
        return this.region;
    }
    public final String getTitle() {
        return this.title;
    }
    public final String getCity() {
        return this.city;
    }
    public final String getPhone() {
        return this.phone;
    }
    public final String getCode() {
        return this.code;
    }
    public final String getStreet() {
        return this.street;
    }
    public final Integer getRank() {
        return this.rank;
    }
    /**
     * Assigns directly without comparing or notifying anyone, and accepts null because the field
     * is a boxed Long.
     */
    public final void setParentId(Long value) {
        this.parentId = value;
    }
}
