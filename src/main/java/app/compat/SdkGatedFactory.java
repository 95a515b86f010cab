package app.compat;

import app.platform.BaseFactory;
import app.sink.Sink;
import app.sink.impl.ApiSink;

/**
 * Factory producing a {@code Sink} implementation based on the current SDK level.
 *
 * <p>For SDK &ge; 24, or when the SDK level cannot be determined, an {@code ApiSink} is used,
 * otherwise the standard {@code BaseFactory} behaviour is preserved.
 */
public class SdkGatedFactory extends BaseFactory {

    @Override
    public Sink createDelegate() {
        // Unknown or non-positive SDK levels count as "at least 24", so cases where the level
        // cannot be read get ApiSink.
        if (isSdkAtLeast(24)) {
            return new ApiSink();
        }
        return super.createDelegate();
    }

    /**
     * Returns {@code true} if the SDK level is unknown or higher or equal to the supplied one.
     */
    private boolean isSdkAtLeast(int level) {
        Integer sdkInt = SdkLevel.sdkInt;
        return sdkInt == null || sdkInt >= level;
    }

    /**
     * Holder for the device {@code Build.VERSION.SDK_INT} value.
     *
     * <p>{@code android.os.Build.VERSION.SDK_INT} is read once via reflection; the value is
     * {@code null} when it cannot be read or is not positive.
     */
    private static final class SdkLevel {

        public static final SdkLevel INSTANCE = new SdkLevel();
        public static final Integer sdkInt;

        static {
            Integer localSdkInt;
            try {
                // Read through reflection so this class also loads where android.os.Build is
                // absent. Catching Throwable covers missing classes and missing fields alike.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object value = versionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    localSdkInt = (Integer) value;
                } else {
                    localSdkInt = null;
                }
            } catch (Throwable t) {
                localSdkInt = null;
            }
            // Zero or negative values become null, which isSdkAtLeast treats as unknown.
            sdkInt = localSdkInt != null && localSdkInt > 0 ? localSdkInt : (Integer) null;
        }

        private SdkLevel() {
        }
    }
}
