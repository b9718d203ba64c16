/*
 * Supplies the result of SignalProperty.provideSignals each time a() is called.
 */
package app.remoteconfig;

public final class SignalsProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideSignals();
    }
}
