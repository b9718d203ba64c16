/*
 * Supplies SignalProperty.provideService for kind 0; any other kind gets a new HttpClient over the
 * shared HttpClientFactory.primaryClient value.
 */
package app.remoteconfig;

import app.network.HttpClient;
import app.network.HttpClientFactory;

public final class ServiceProvider implements nu.a_2 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideService();
            default:
                return new HttpClient((fw.w_2) HttpClientFactory.primaryClient.getValue());
        }
    }
}
