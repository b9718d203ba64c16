package http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ma.l_2;
import ma.o_2;
import ma.q_2;
import ma.v_2;

/**
 * A Volley request whose body is made when it is sent (body gives the string), with the given
 * headers; mapper turns the response and its text into the result handed to listener.
 */
public final class BodyRequest<T> extends o_2<T> {
    private final nu.a_2<?> body;
    private final Response.Listener<T> listener;
    private final q_2.a_2 errorListener;
    private final nu.p_2<Object, Object, Object> mapper;
    private final Map<String, String> headers;

    public BodyRequest(int method, String url, nu.a_2<?> body, Response.Listener<T> listener,
            q_2.a_2 errorListener, nu.p_2<Object, Object, Object> mapper, Map<String, String> headers) {
        super(method, url, null);
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
        this.mapper = mapper;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return String.valueOf(body.a()).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data, StandardCharsets.UTF_8);
        }
        return ((q_2<T>) mapper.m(new l_2(response), text)).toResponse();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.d(new v_2(error));
    }
}
