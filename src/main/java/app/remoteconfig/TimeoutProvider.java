/*
 * Supplies the result of SignalProperty.provideTimeout each time a() is called.
 */
package app.remoteconfig;

public final class TimeoutProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideTimeout();
    }
}
