/*
 * Supplies one of four values, chosen by kind, when a() is called. Kind 0 gives
 * SignalProperty.provideConfigSource and kind 1 gives the device brand. Kind 2 gives a fw.w_2
 * derived from HttpClientFactory.baseClient with 2500 ms settings. Any other kind gives the full
 * text of the bundled default config raw resource. Checked exceptions from any branch escape
 * unchanged through rethrow.
 */
package app.remoteconfig;

import app.module.AppModule;
import app.network.HttpClientFactory;
import app.util.DeviceBrand;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import app.core.u0_2;

public final class ConfigSourceProvider implements nu.a_2 {
    public final int kind;

    public ConfigSourceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0:
                    return SignalProperty.provideConfigSource();
                case 1:
                    return DeviceBrand.getBrand();
                case 2:
                    {
                        // The new client is built from the builder that b() returns for the shared
                        // base client. Its fields x and z both receive gw.e_2.b applied to 2500
                        // milliseconds under the name "timeout", and a(2500L) is also called on
                        // it.
                        fw.w_2.a_2 builder = ((fw.w_2) HttpClientFactory.baseClient.getValue()).b();
                        builder.a = new fw.n_2();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        unit.getClass();
                        builder.x = gw.e_2.b("timeout", 2500L, unit);
                        unit.getClass();
                        builder.z = gw.e_2.b("timeout", 2500L, unit);
                        builder.a(2500L);
                        return new fw.w_2(builder);
                    }
                default:
                    {
                        InputStream stream = AppModule.getAppContext().getResources()
                                .openRawResource(com.clusterdev.malayalamkeyboard.R.raw.dynamic_sticker_config_default);
                        stream.getClass();
                        // The text is decoded with the charset in wu.a_2.a, through an 8192-char
                        // buffer, and read whole by f2.q_2.g.
                        Charset charset = wu.a_2.a;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                        String text;
                        try {
                            text = f2.q_2.g(bufferedReader);
                        } catch (Throwable e) {
                            // On a read failure the reader is closed through u0_2.d with the error
                            // passed along, and then the error propagates. On success the reader
                            // is closed explicitly afterwards.
                            try {
                                throw e;
                            } finally {
                                u0_2.d(bufferedReader, e);
                            }
                        }
                        bufferedReader.close();
                        return text;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Lets checked exceptions, such as an IOException from reading or closing, escape a()
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
