/*
 * Typed ModelList that holds EducationItem rows.
 */
package app.education;

import model.base.ModelList;

public final class EducationItemList extends ModelList<EducationItem> {
}
