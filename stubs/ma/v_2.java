package ma;

import com.android.volley.VolleyError;

/** Stand-in: Volley's VolleyError under the name the decompiled code gives it, wrapping the real one. */
public class v_2 extends VolleyError {
    public v_2(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
