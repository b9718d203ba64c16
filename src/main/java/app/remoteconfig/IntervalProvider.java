/*
 * Supplies SignalProperty.provideInterval for kind 0. Any other kind builds a new fw.w_2 from a
 * builder of HttpClientFactory.baseClient, with field A set from 30 seconds under the name
 * "interval" and a(0L) applied.
 */
package app.remoteconfig;

import app.network.HttpClientFactory;

import java.util.concurrent.TimeUnit;

public final class IntervalProvider implements nu.a_2 {
    public final int kind;

    public IntervalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideInterval();
            default:
                {
                    fw.w_2.a_2 builder = ((fw.w_2) HttpClientFactory.baseClient.getValue()).b();
                    TimeUnit unit = TimeUnit.SECONDS;
                    unit.getClass();
                    builder.A = gw.e_2.b("interval", 30L, unit);
                    builder.a(0L);
                    return new fw.w_2(builder);
                }
        }
    }
}
