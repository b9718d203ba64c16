/*
 * Supplies the result of SignalProperty.provideDefaults each time a() is called.
 */
package app.remoteconfig;

public final class DefaultsProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideDefaults();
    }
}
