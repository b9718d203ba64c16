/*
 * Supplies the result of SignalProperty.provideKeys each time a() is called.
 */
package app.remoteconfig;

public final class KeysProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideKeys();
    }
}
