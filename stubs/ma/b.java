package ma;

import com.android.volley.Cache;

/** Stand-in: Volley's Cache under the name the decompiled code gives it; a_2 is its Entry. */
public final class b {
    private b() {}

    /** Volley's Cache.Entry. */
    public static class a_2 extends Cache.Entry {
        public a_2(Cache.Entry entry) {
            data = entry.data;
            etag = entry.etag;
            serverDate = entry.serverDate;
            lastModified = entry.lastModified;
            ttl = entry.ttl;
            softTtl = entry.softTtl;
            responseHeaders = entry.responseHeaders;
            allResponseHeaders = entry.allResponseHeaders;
        }
    }
}
