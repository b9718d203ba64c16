package network;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One request: where and how to send it, its timeouts in milliseconds (0 for none), how to parse
 * the response and the two handlers that get the parsed result or the error on the main thread.
 */
public final class HttpRequest<T> {
    public final HttpMethod method;
    public final String url;
    public final Body body;
    public final ContentType contentType;
    public final Map<String, String> headers;
    public final String tag;
    public final Map<String, String> queryParameters;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final long writeTimeoutMs;
    public final long callTimeoutMs;
    public final Function1 parser;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public HttpRequest(HttpMethod method, String url, Body body, ContentType contentType, Map<String, String> headers, String tag, Map<String, String> queryParameters, long connectTimeoutMs, long readTimeoutMs, long writeTimeoutMs, long callTimeoutMs, Function1 parser, Function1 onSuccess, Function1 onFailure) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
        this.tag = tag;
        this.queryParameters = queryParameters;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.writeTimeoutMs = writeTimeoutMs;
        this.callTimeoutMs = callTimeoutMs;
        this.parser = parser;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /** The body encoders under the names the subscription sync uses: Supplied's body is made when sent. */
    public static final class BodyEncoder {
        public static final class Supplied extends Body.Deferred {
            public Supplied(Function0<String> supplier) {
                super(supplier);
            }
        }
    }

    /** The text sent with methods that carry a body. */
    public abstract static class Body {
        public abstract String text();

        /** A body made only when the request is sent. */
        public static class Deferred extends Body {
            public final Function0<String> supplier;

            public Deferred(Function0<String> supplier) {
                this.supplier = supplier;
            }

            @Override
            public String text() {
                return supplier.invoke();
            }
        }

        /** A deferred body under the name the photo-theme upload uses. */
        public static final class BodyEncoder extends Deferred {
            public BodyEncoder(Function0<String> supplier) {
                super(supplier);
            }
        }
    }
}
