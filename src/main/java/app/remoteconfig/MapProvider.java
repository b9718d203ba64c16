/*
 * Supplies, by kind, the SignalProperty map, an HttpClient over HttpClientFactory.secondaryClient,
 * or a per-locale table of text replacements.
 */
package app.remoteconfig;

import app.network.HttpClient;
import app.network.HttpClientFactory;

public final class MapProvider implements nu.a_2 {
    public final int kind;

    public MapProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideMap();
            case 1:
                return new HttpClient((fw.w_2) HttpClientFactory.secondaryClient.getValue());
            default:
                {
                    // The result holds a single locale key, "ml-IN", mapped to a one-entry map
                    // from the first string to the second. Each map is completed with b() before
                    // it is used.
                    bu.d_2 byLocale = new bu.d_2<>();
                    bu.d_2 replacements = new bu.d_2<>();
                    replacements.put("\u0d7b\u0d31", "\u0d28\u0d4d\u0d31");
                    zt.e0_2 unit = zt.e0_2.a;
                    byLocale.put("ml-IN", replacements.b());
                    return byLocale.b();
                }
        }
    }
}
