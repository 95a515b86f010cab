package app.util;
public final class LocaleHelper { public static void setLocale(android.content.Context c, String l) {} }
