/*
 * Supplies one of three objects, chosen by the kind fixed at construction, each time a() is
 * called. Kind 0 delegates to SignalProperty.provideApiSignal, and kind 1 builds an e1_2 from a
 * kh_2-based builder. Every other kind builds a new fw.w_2 whose builder gets an AppInterceptor
 * added to its list c and a SafeProxySelector placed in n.
 */
package app.remoteconfig;

import app.network.AppInterceptor;
import app.network.SafeProxySelector;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import rv.e1_2;

public final class ApiClientProvider implements nu.a_2 {
    public final int kind;

    public ApiClientProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideApiSignal();
            case 1:
                {
                    // The builder goes through e_2.e, then p_2.b with '-', then e_2.d, and
                    // l5.h_2.d produces the value that e1_2 wraps.
                    e1_2.a_2 formatBuilder = new e1_2.a_2(new kh_2());
                    androidx.datastore.preferences.protobuf.e_2.e(formatBuilder);
                    rv.p_2.b(formatBuilder, '-');
                    androidx.datastore.preferences.protobuf.e_2.d(formatBuilder);
                    zt.e0_2 unit = zt.e0_2.a;
                    return new e1_2(l5.h_2.d(formatBuilder));
                }
            default:
                {
                    fw.w_2.a_2 builder = new fw.w_2.a_2();
                    AppInterceptor interceptor = new AppInterceptor();
                    builder.c.add(interceptor);
                    List<Proxy> proxies = SafeProxySelector.proxies;
                    ProxySelector selector = ProxySelector.getDefault();
                    SafeProxySelector proxySelector;
                    // The process default selector is reused when it already is a
                    // SafeProxySelector and is wrapped in a new one otherwise, so a
                    // SafeProxySelector is never wrapped inside another.
                    if (selector instanceof SafeProxySelector) {
                        proxySelector = (SafeProxySelector) selector;
                    } else {
                        proxySelector = null;
                    }
                    if (proxySelector == null) {
                        proxySelector = new SafeProxySelector(selector);
                    }
                    // C is reset only when the selector being installed differs from the one
                    // already in n; an equal selector leaves C untouched.
                    if (!proxySelector.equals(builder.n)) {
                        builder.C = null;
                    }
                    builder.n = proxySelector;
                    return new fw.w_2(builder);
                }
        }
    }
}
