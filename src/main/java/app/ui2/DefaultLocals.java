/*
 * Static composition local whose default value comes from ConfigDefaults kind 0.
 * ProvidedValueFactory reads it as an OverscrollConfig.
 */
package app.ui2;

public final class DefaultLocals {
    public static final runtime.StaticLocal defaultLocal;

    static {
        ConfigDefaults defaults = new ConfigDefaults(0);
        defaultLocal = new runtime.StaticLocal<>(defaults);
    }
}
