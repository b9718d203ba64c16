package ma;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

/**
 * Stand-in: Volley's Request under the name the decompiled code gives it, handing on to the real
 * com.android.volley.Request; K is its retry policy, which a request may set after it is built.
 */
public abstract class o_2<T> extends Request<T> {
    public RetryPolicy K;

    public o_2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return K != null ? K : super.getRetryPolicy();
    }
}
