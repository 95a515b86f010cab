/*
 * Renders one condition as a URL query parameter for a list request.
 */
package app.data;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One filter of a list request, sent as filter[field][op]=value (op eq, like, gte or lte).
 */
public final class FilterCondition {
    private final String field;
    private final String operator;
    private final Object value;

    public FilterCondition(String field, String operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    @Override
    public String toString() {
        // Only LIKE, >= and <= have their own operator; any other, including =, is sent as eq, so
        // (category_id, =, 5) becomes filter[category_id][eq]=5.
        String op = "LIKE".equals(operator) ? "like" : ">=".equals(operator) ? "gte" : "<=".equals(operator) ? "lte" : "eq";
        try {
            return "filter[" + field + "][" + op + "]=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
