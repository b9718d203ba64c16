package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Response;
import okhttp3.ResponseBody;
import utils.RequestExecutor;

/**
 * Runs requests on the shared client for callers whose parser takes the response text: a 2xx
 * response is parsed and handed to onSuccess; an error status, an address that doesn't parse, a
 * failed call or a parser that throws (ParseError) goes to onFailure. Both run on the main
 * thread. Calls can be cancelled by their request's tag.
 */
public final class HttpClients {
    private static HttpClients shared;

    public final HttpClient client;

    private HttpClients(HttpClient client) {
        this.client = client;
    }

    public static synchronized HttpClients shared() {
        if (shared == null) {
            shared = new HttpClients(HttpClientFactory.get());
        }
        return shared;
    }

    /** Sends the request on the calling thread (callers run it off the main thread). */
    @SuppressWarnings("unchecked")
    public void enqueue(HttpRequest<?> request) {
        HttpError error;
        try (Response response = client.execute(request)) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                Object parsed;
                try {
                    parsed = request.parser.invoke(text);
                } catch (RuntimeException e) {
                    fail(request, new ParseError(response.code(), request.url + ": " + e.getMessage(), e));
                    return;
                }
                RequestExecutor.mainHandler.post(() -> request.onSuccess.invoke(parsed));
                return;
            }
            error = new HttpError(response.code(), request.url + ": HTTP " + response.code(), null);
        } catch (IOException | IllegalArgumentException e) {
            error = new HttpError(-1, request.url + ": " + e.getMessage(), e);
        }
        fail(request, error);
    }

    /** Cancels the queued and running calls whose request has this tag. */
    public void cancel(String tag) {
        Dispatcher dispatcher = client.okHttpClient.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag(String.class))) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag(String.class))) {
                call.cancel();
            }
        }
    }

    /** Cancels every queued and running call of the shared client. */
    public void cancelAll() {
        client.okHttpClient.dispatcher().cancelAll();
    }

    private static void fail(HttpRequest<?> request, HttpError error) {
        RequestExecutor.mainHandler.post(() -> request.onFailure.invoke(error));
    }
}
