/*
 * Supplies the result of SignalProperty.provideConfig each time a() is called.
 */
package app.remoteconfig;

public final class ConfigProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideConfig();
    }
}
