package na;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

import ma.b;
import ma.l_2;

/** Stand-in: Volley's HttpHeaderParser under the name the decompiled code gives it; hands on to the real one. */
public final class d_2 {
    private d_2() {}

    /** parseCacheHeaders: the cache entry the response's headers allow, or null. */
    public static b.a_2 a(l_2 response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return entry == null ? null : new b.a_2(entry);
    }
}
