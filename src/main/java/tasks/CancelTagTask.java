package tasks;

import network.HttpClient;

import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Cancels the client's requests, waiting or running, that carry the given tag. Runs off the main
 * thread.
 */
public final class CancelTagTask implements Runnable {
    public final HttpClient client;
    public final int kind;
    public final String tag;

    public CancelTagTask(HttpClient client, int kind, String tag) {
        this.client = client;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.client.okHttpClient.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (this.tag.equals(call.request().tag(String.class))) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (this.tag.equals(call.request().tag(String.class))) {
                call.cancel();
            }
        }
    }
}
