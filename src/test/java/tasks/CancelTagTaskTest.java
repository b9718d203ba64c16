package tasks;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import org.junit.Test;

/** Hiding the writing assistant cancels its suggestion fetch still waiting for an answer. */
public class CancelTagTaskTest {
    @Test
    public void cancelsOnlyTheTaggedFetch() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // The server takes the connections and never answers; it holds them, so none is closed.
            List<Socket> held = new CopyOnWriteArrayList<>();
            CountDownLatch accepted = new CountDownLatch(2);
            CompletableFuture.runAsync(() -> {
                try {
                    while (true) {
                        held.add(server.accept());
                        accepted.countDown();
                    }
                } catch (IOException closed) {
                }
            });
            HttpClient client = HttpClientFactory.get();
            CompletableFuture<Throwable> tagged = send(client, server, "writing_assistant_suggestion_fetch");
            CompletableFuture<Throwable> other = send(client, server, "subscription_sync");
            assertTrue(accepted.await(10, TimeUnit.SECONDS));
            new CancelTagTask(client, 3, "writing_assistant_suggestion_fetch").run();
            Throwable failure = tagged.get(5, TimeUnit.SECONDS);
            assertTrue(failure instanceof IOException);
            assertTrue(!other.isDone());
        }
    }

    private static CompletableFuture<Throwable> send(HttpClient client, ServerSocket server, String tag) {
        HttpRequest<Object> request = new HttpRequest<>(HttpMethod.GET, "http://127.0.0.1:" + server.getLocalPort() + "/suggest",
                null, ContentType.JSON, Collections.emptyMap(), tag, null, 0, 20000, 0, 0, null, null, null);
        return CompletableFuture.supplyAsync(() -> {
            try {
                client.execute(request).close();
                return null;
            } catch (IOException e) {
                return e;
            }
        });
    }
}
