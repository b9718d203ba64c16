package network;

import okhttp3.OkHttpClient;

/** The shared HTTP client; one OkHttp connection pool for the whole app. */
public final class HttpClientFactory {
    private static HttpClient client;

    public static synchronized HttpClient get() {
        if (client == null) {
            client = new HttpClient(new OkHttpClient());
        }
        return client;
    }

    public static HttpClient getClient() {
        return get();
    }
}
