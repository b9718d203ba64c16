package requests;

import java.util.Collections;

import network.ContentType;
import network.HttpMethod;
import network.HttpRequest;
import network.NetworkRequest;

import stream.ResponseSource;

/**
 * A GET of a config: the decoder reads the answer off the main thread, then the listener gets what
 * it made, or the error listener the network.HttpError, on the main thread.
 */
public final class ConfigRequest<T> extends NetworkRequest {
    public final String url;
    public final Listener<T> listener;
    public final ErrorListener errorListener;
    public final Decoder<T> decoder;

    public ConfigRequest(String url, Listener<T> listener, ErrorListener errorListener, Decoder<T> decoder) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.decoder = decoder;
    }

    @Override
    public final HttpRequest<T> toHttpRequest() {
        long timeout = retryPolicy.timeoutMs;
        return new HttpRequest<>(HttpMethod.GET, url, null, ContentType.JSON, Collections.emptyMap(),
                tag != null ? tag : url, null, timeout, timeout, timeout, 0L,
                source -> {
                    try {
                        return decoder.decode(((ResponseSource) source).readText());
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                },
                value -> {
                    listener.onResponse((T) value);
                    return null;
                },
                error -> {
                    errorListener.onErrorResponse(error);
                    return null;
                });
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(Object error);
    }

    public interface Decoder<T> {
        T decode(String text);
    }
}
