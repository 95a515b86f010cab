/*
 * Switches the app language for a context and also sets the JVM default locale. A null context or
 * an empty language changes nothing.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

/**
 * Puts the app's language into the resources of a context.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void setLocale(Context context, String language) {
        if (context == null || DateUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Changes and applies a copy of the current configuration, so its other settings are kept.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
