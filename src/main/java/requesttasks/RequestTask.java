package requesttasks;

import network.HttpClient;
import network.HttpError;
import network.HttpRequest;
import okhttp3.Response;
import stream.ResponseSource;
import utils.RequestExecutor;

/**
 * Runs a request off the main thread: a 2xx response goes through the parser, then the parsed
 * value to onSuccess; anything else becomes an HttpError for onFailure. Both handlers run on the
 * main thread.
 */
public final class RequestTask implements Runnable {
    public final HttpRequest request;
    public final int type;
    public final HttpClient client;

    public RequestTask(HttpRequest request, int type, HttpClient client) {
        this.request = request;
        this.type = type;
        this.client = client;
    }

    @Override
    public final void run() {
        HttpRequest request = this.request;
        try (Response response = this.client.execute(request)) {
            if (!response.isSuccessful()) {
                fail(new HttpError(response.code(), request.tag + ": HTTP " + response.code(), null));
                return;
            }
            Object parsed = request.parser.invoke(new ResponseSource(response.body()));
            RequestExecutor.mainHandler.post(() -> request.onSuccess.invoke(parsed));
        } catch (Exception e) {
            fail(new HttpError(-1, request.tag + ": " + e.getMessage(), e));
        }
    }

    private void fail(HttpError error) {
        RequestExecutor.mainHandler.post(() -> this.request.onFailure.invoke(error));
    }
}
