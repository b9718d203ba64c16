package requests;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.HttpClientFactory;
import network.NetworkRequest;

import requesttasks.RequestTask;

/**
 * The app's request queue: requests go out one at a time, in the order they were added, through
 * the shared HttpClient; their handlers run on the main thread.
 */
public final class RequestQueues {
    public static final Companion Companion = new Companion();

    private static RequestQueues instance;

    public final Queue queue = new Queue();

    public static final class Companion {
        public final synchronized RequestQueues getInstance() {
            if (instance == null) {
                instance = new RequestQueues();
            }
            return instance;
        }
    }

    public static final class Queue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** Starts the request in the background after those added before it. */
        public final void add(NetworkRequest request) {
            executor.execute(new RequestTask(request.toHttpRequest(), 1, HttpClientFactory.get()));
        }

        public final void add(FormRequest request) {
            executor.execute(new RequestTask(request.toHttpRequest(), 1, HttpClientFactory.get()));
        }
    }
}
