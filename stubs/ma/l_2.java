package ma;

import com.android.volley.NetworkResponse;

/** Stand-in: Volley's NetworkResponse under the name the decompiled code gives it, a copy of the real one. */
public class l_2 extends NetworkResponse {
    public l_2(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs,
                response.allHeaders);
    }
}
