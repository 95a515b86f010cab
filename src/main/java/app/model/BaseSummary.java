/*
 * Abstract NamedEntity subtype that adds no fields or methods of its own.
 */
package app.model;

import model.base.NamedEntity;

public abstract class BaseSummary extends NamedEntity {
}
