package requests;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import network.ContentType;
import network.HttpMethod;
import network.HttpRequest;

import stream.ResponseSource;

/**
 * A request whose body is the form of buildParams() (method 1 is POST, 0 GET), built when it is
 * sent; onResponse gets the answer's text, onError the network.HttpError, both on the main thread.
 */
public abstract class FormRequest {
    public final int method;
    public final String url;
    public final Function1 onResponse;
    public final Function1 onError;
    public RetryPolicy retryPolicy = new RetryPolicy(2500);

    public FormRequest(int method, String url, Function1 onResponse, Function1 onError) {
        this.method = method;
        this.url = url;
        this.onResponse = onResponse;
        this.onError = onError;
    }

    public abstract Map<String, String> buildParams();

    /** The request in the form network.HttpClient sends, with this request's timeouts. */
    public final HttpRequest<String> toHttpRequest() {
        HttpRequest.Body form = new HttpRequest.Body() {
            @Override
            public String text() {
                StringBuilder text = new StringBuilder();
                try {
                    for (Map.Entry<String, String> param : buildParams().entrySet()) {
                        if (text.length() > 0) {
                            text.append('&');
                        }
                        text.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                return text.toString();
            }
        };
        Function1<Object, Object> parser = source -> {
            try {
                return ((ResponseSource) source).readText();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        long timeout = retryPolicy.timeoutMs;
        return new HttpRequest<>(method == 1 ? HttpMethod.POST : HttpMethod.GET, url, form, ContentType.FORM,
                Collections.emptyMap(), url, null, timeout, timeout, timeout, 0L, parser, onResponse, onError);
    }
}
