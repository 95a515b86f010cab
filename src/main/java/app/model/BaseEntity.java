/*
 * Declares an empty abstract base that inherits everything from NamedEntity and adds nothing of
 * its own.
 */
package app.model;

import model.base.NamedEntity;

abstract public class BaseEntity extends NamedEntity {
}
