/*
 * Supplies the result of SignalProperty.provideId each time a() is called.
 */
package app.remoteconfig;

public final class IdProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideId();
    }
}
