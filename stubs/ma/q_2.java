package ma;

import com.android.volley.Response;

/**
 * Stand-in: Volley's Response under the name the decompiled code gives it (a parsed result and
 * its cache entry; a_2 is its error listener). The real Response has no public constructor, so a
 * request hands this on as Response.success through toResponse().
 */
public final class q_2<T> {
    public final T a;
    public final b.a_2 b;

    public q_2(T result, b.a_2 cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
    }

    public Response<T> toResponse() {
        return Response.success(a, b);
    }

    /** Volley's Response.ErrorListener: d is onErrorResponse. */
    public interface a_2 {
        void d(v_2 error);
    }
}
