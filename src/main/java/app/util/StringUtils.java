/*
 * Wrappers over kotlin.text functions that Java code can call.
 */
package app.util;

import kotlin.text.StringsKt;

/**
 * String checks in kotlin.text terms, for Java callers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        // Two nulls are equal; a null and a non-null value are not.
        return StringsKt.equals(a, b, ignoreCase);
    }

    /**
     * Makes the same call as equals; case is ignored only when ignoreCase is true.
     */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
