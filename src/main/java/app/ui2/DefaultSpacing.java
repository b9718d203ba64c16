/*
 * Holds one shared spacing value, 30, set when the class loads.
 */
package app.ui2;

public final class DefaultSpacing {
    public static final float defaultSpacing;

    static {
        defaultSpacing = 30;
    }
}
