package requests;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import network.ContentType;
import network.HttpMethod;
import network.HttpRequest;
import network.NetworkRequest;

import org.json.JSONObject;

import stream.ResponseSource;

/**
 * A request with a JSON object body (method 1 is POST, 0 GET) whose answer is read as a JSON
 * object; onResponse gets the answer, onError the network.HttpError, both on the main thread.
 */
public final class JsonRequest extends NetworkRequest {
    public final int method;
    public final String url;
    public final Map<String, ?> body;
    public final Function1 onResponse;
    public final Function1 onError;
    public final Map<String, String> headers;

    public JsonRequest(int method, String url, Map<String, ?> body, Function1 onResponse, Function1 onError) {
        this(method, url, body, onResponse, onError, null, 96);
    }

    /** With headers to send (null sends none); defaults is the compiled callers' default-argument mask. */
    public JsonRequest(int method, String url, Map<String, ?> body, Function1 onResponse, Function1 onError,
            Map<String, String> headers, int defaults) {
        this.headers = headers != null ? headers : Collections.emptyMap();
        this.method = method;
        this.url = url;
        this.body = body;
        this.onResponse = onResponse;
        this.onError = onError;
    }

    /** The request in the form network.HttpClient sends, with this request's timeouts. */
    @Override
    public final HttpRequest<JSONObject> toHttpRequest() {
        HttpRequest.Body text = new HttpRequest.Body() {
            @Override
            public String text() {
                return new JSONObject(body).toString();
            }
        };
        Function1<Object, Object> parser = source -> {
            try {
                String answer = ((ResponseSource) source).readText();
                return answer.isEmpty() ? new JSONObject() : new JSONObject(answer);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        long timeout = retryPolicy.timeoutMs;
        return new HttpRequest<>(method == 1 ? HttpMethod.POST : HttpMethod.GET, url, text, ContentType.JSON,
                headers, tag != null ? tag : url, null, timeout, timeout, timeout, 0L, parser, onResponse, onError);
    }
}
