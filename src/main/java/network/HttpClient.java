package network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends an HttpRequest through OkHttp with the request's own timeouts. */
public final class HttpClient {
    public final OkHttpClient okHttpClient;

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public final Response execute(HttpRequest<?> request) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        if (request.queryParameters != null) {
            for (Map.Entry<String, String> entry : request.queryParameters.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = null;
        if (request.method.supportsBody()) {
            body = RequestBody.create(request.body.text(), MediaType.get(request.contentType.mediaType));
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(request.method.name(), body);
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (request.tag != null) {
            builder.tag(String.class, request.tag);
        }
        OkHttpClient client = this.okHttpClient.newBuilder()
                .connectTimeout(request.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(request.writeTimeoutMs, TimeUnit.MILLISECONDS)
                .callTimeout(request.callTimeoutMs, TimeUnit.MILLISECONDS)
                .build();
        return client.newCall(builder.build()).execute();
    }
}
