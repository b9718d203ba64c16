/*
 * Supplies the result of SignalProperty.provideSignalList each time a() is called.
 */
package app.remoteconfig;

public final class SignalListProvider implements nu.a_2 {
    @Override
    public final Object a() {
        return SignalProperty.provideSignalList();
    }
}
