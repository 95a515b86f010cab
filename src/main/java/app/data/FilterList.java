/*
 * Collects FilterConditions from a SearchData and renders them as the query string of a list
 * request.
 */
package app.data;

import java.util.ArrayList;

import app.util.DateUtils;

/**
 * Filter conditions of a list request; toString() gives them joined by '&' ("" when empty).
 */
public final class FilterList extends ArrayList<FilterCondition> {
    public FilterList() {
    }

    /** Date range on start_date, message category and the combined flag of a search. */
    public FilterList(SearchData search) {
        // Conditions are added in a fixed order, so a search with a start date and category 3
        // gives filter[start_date][gte]=...&filter[category_id][eq]=3. typeId and the primary and
        // secondary flags are not turned into conditions here.
        if (search.getDateFrom() != null) {
            add(new FilterCondition("start_date", ">=", DateUtils.formatDate(search.getDateFrom(), "yyyy-MM-dd", null)));
        }
        if (search.getDateTo() != null) {
            add(new FilterCondition("start_date", "<=", DateUtils.formatDate(search.getDateTo(), "yyyy-MM-dd", null)));
        }
        // A category of 0 or less counts as no category.
        if (search.getCategoryId() != null && search.getCategoryId() > 0) {
            add(new FilterCondition("category_id", "=", search.getCategoryId()));
        }
        if (search.getCombinedFlag() != null && search.getCombinedFlag() == 1L) {
            add(new FilterCondition("combined_flag", "=", 1));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (FilterCondition condition : this) {
            // The & goes before every condition after the first, so the result has no leading or
            // trailing separator.
            sb.append(sb.length() > 0 ? "&" : "").append(condition);
        }
        return sb.toString();
    }
}
