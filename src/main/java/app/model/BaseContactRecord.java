/*
 * An abstract NamedEntity subtype that adds no members.
 */
package app.model;

import model.base.NamedEntity;

public abstract class BaseContactRecord extends NamedEntity {
}
