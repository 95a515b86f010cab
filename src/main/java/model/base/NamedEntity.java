/*
 * A plain holder for a name, id, description, and a list of condition strings that is created on
 * demand.
 */
package model.base;

import java.util.List;

public abstract class NamedEntity {
    private String name;
    private String id;
    /**
     * A raw List that holds only the strings passed to addCondition.
     */
    private List items;
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List getItems() {
        return this.items;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /** Adds an SQL condition the DAO joins to those of the filter's fields. */
    public final void addCondition(String condition) {
        // Created on the first addCondition, so getItems returns null until a condition has been
        // added.
        if (this.items == null) {
            this.items = new java.util.ArrayList();
        }
        this.items.add(condition);
    }
}
