/*
 * Holds a theme resource id as a compile-time int constant.
 */
package app.res;

public abstract class ResourceIds {

    public static final int themeResId = 2131820828;

}
