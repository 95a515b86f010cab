/*
 * Static helpers that read colors from the current theme and mix colors by scaling alpha and
 * compositing them with ColorUtils.
 */
package theme.colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import y2.b_2;

public abstract class ThemeColors {

    /**
     * Scales the color's existing alpha rather than replacing it. For example, alpha 128 applied
     * to a color whose alpha is 128 gives 128*128/255 = 64 after integer division.
     */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int getThemeColor(Context context, int colorAttr, int defaultValue) {
        TypedValue value = b_2.a(context, colorAttr);
        // Falls back to defaultValue when the attribute does not resolve.
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    public static int getThemeColorByName(Context context, int colorAttr, String description) {
        return b_2.d(context, colorAttr, description);
    }

    public static int getViewThemeColor(View view, int colorAttr) {
        return b_2.e(view, colorAttr);
    }

    public static int getViewThemeColorOrDefault(View view, int colorAttr, int defaultValue) {
        return getThemeColor(view.getContext(), colorAttr, defaultValue);
    }

    public static boolean isLightColor(int color) {
        // Zero returns false without computing luminance. Any other color is light when its
        // luminance is above 0.5.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int compositeOver(int background, int foreground) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendWithAlpha(int background, int overlay, float alpha) {
        // The overlay's alpha is scaled by the factor and rounded before it is drawn over the
        // background; for example, 255 * 0.5 = 127.5 becomes 128.
        return compositeOver(background, ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)));
    }

    public static int blendViewColors(View view, int backgroundAttr, int overlayAttr, float alpha) {
        return blendWithAlpha(getViewThemeColor(view, backgroundAttr), getViewThemeColor(view, overlayAttr), alpha);
    }
}
