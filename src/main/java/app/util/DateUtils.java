/*
 * Static helpers with no state: date formatting and parsing with SimpleDateFormat, empty and blank
 * checks, apostrophe quoting for SQL, diacritic removal and joining of up to four parts. format,
 * parse, escape and formatAddress only delegate, so they behave exactly like formatDate,
 * parseDate, escapeSql and join.
 */
package app.util;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing, text checks and joins, and SQL quoting used across the app.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // Trims before testing, so "  " is blank even though isEmpty calls it non-empty.
        return s == null || s.toString().trim().isEmpty();
    }

    /** A null date gives ifNull. */
    public static String formatDate(Date date, String pattern, String ifNull, Locale locale) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return date == null ? ifNull : new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String formatDate(Date date, String pattern, String ifNull) {
        return formatDate(date, pattern, ifNull, Locale.getDefault());
    }

    public static String format(Date date, String pattern, String ifNull) {
        return formatDate(date, pattern, ifNull);
    }

    /** Null for a null, empty or unparseable text. */
    public static Date parseDate(String text, String pattern) {
        if (isEmpty(text)) {
            return null;
        }
        try {
            // Uses the default locale, which LocaleHelper.setLocale changes.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /** Doubles every apostrophe, for a value inside '...' in SQL. */
    public static String escapeSql(String s) {
        // For example, it's becomes it''s; null stays null.
        return s == null ? null : s.replace("'", "''");
    }

    public static String escape(String s) {
        return escapeSql(s);
    }

    public static String escapeQuotes(String s) {
        return escapeSql(s);
    }

    public static String escapeLike(String s) {
        return escapeSql(s);
    }

    public static String removeDiacritics(String s) {
        // NFD splits each accented letter into a base letter and combining marks, and the marks
        // are then removed, so "Žilina" gives "Zilina".
        return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** The non-empty parts joined by the separator. */
    public static String join(String a, String b, String c, String d, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[] {a, b, c, d}) {
            if (!isEmpty(s)) {
                // The separator goes only between parts. For example join("a", "", null, "d", ",
                // ") gives "a, d", and all-empty parts give an empty string.
                sb.append(sb.length() > 0 ? separator : "").append(s);
            }
        }
        return sb.toString();
    }

    public static String formatAddress(String a, String b, String c, String d, String separator) {
        return join(a, b, c, d, separator);
    }

    /** The non-empty parts joined by spaces. */
    public static String combine(String a, String b, String c, String d, String e) {
        // Joins the first four parts first and then adds e; combine("A", null, "", "D", "E") gives
        // "A D E".
        return join(join(a, b, c, d, " "), e, null, null, " ");
    }
}
