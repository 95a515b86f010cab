/*
 * Every method here is Objects.equals under another name, reached through the shared INSTANCE. Two
 * nulls are equal, and one null with one non-null value is never equal.
 */
package app.util;

import java.util.Objects;

/**
 * Null-safe equality for model setters: true when both values are equal (both null included).
 */
public final class ValueComparator {
    public static final ValueComparator INSTANCE = new ValueComparator();

    public boolean sameString(Object a, Object b) { return Objects.equals(a, b); }
    /**
     * The parameters are Object, so the boxed types must match: sameLong(5L, 5) is false because
     * Long.equals rejects an Integer.
     */
    public boolean sameLong(Object a, Object b) { return Objects.equals(a, b); }
    public boolean sameInt(Object a, Object b) { return Objects.equals(a, b); }
    public boolean sameInteger(Object a, Object b) { return Objects.equals(a, b); }
    /**
     * Compares the way Double.equals does, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean sameDouble(Object a, Object b) { return Objects.equals(a, b); }
    /**
     * Two dates are equal when their millisecond times are equal.
     */
    public boolean sameDate(Object a, Object b) { return Objects.equals(a, b); }
    public boolean sameBoolean(Object a, Object b) { return Objects.equals(a, b); }
    public boolean equalString(Object a, Object b) { return Objects.equals(a, b); }
    public boolean equalLong(Object a, Object b) { return Objects.equals(a, b); }
    public boolean equalInt(Object a, Object b) { return Objects.equals(a, b); }
    public boolean equalDouble(Object a, Object b) { return Objects.equals(a, b); }
    public boolean equalDate(Object a, Object b) { return Objects.equals(a, b); }
    public boolean stringsEqual(Object a, Object b) { return Objects.equals(a, b); }
    public boolean longsEqual(Object a, Object b) { return Objects.equals(a, b); }
    public boolean intsEqual(Object a, Object b) { return Objects.equals(a, b); }
    public boolean datesEqual(Object a, Object b) { return Objects.equals(a, b); }
}
