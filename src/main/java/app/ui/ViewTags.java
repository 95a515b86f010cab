package app.ui;

public abstract class ViewTags {
    // resource id used as the view tag key
    public static final int tagKey;

    static {
        // Fixed at class load; ViewTagBinder stores view state under this key.
        tagKey = 2131231563;
    }
}
