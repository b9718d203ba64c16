/*
 * Supplies the result of SignalProperty.provideValues each time a() is called.
 */
package app.remoteconfig;

public final class ValuesProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideValues();
    }
}
