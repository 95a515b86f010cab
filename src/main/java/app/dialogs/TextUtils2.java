/*
 * Shared instance offering nullToEmpty, which returns an empty string for null or empty input and
 * any other string unchanged.
 */
package app.dialogs;

public final class TextUtils2 {

    public static final TextUtils2 instance = new TextUtils2();

    private TextUtils2() {
    }

    public final String nullToEmpty(String str) {
        String result;
        if (str == null || str.length() == 0) {
            result = "";
        } else {
            result = str;
        }
        return result;
    }
}
