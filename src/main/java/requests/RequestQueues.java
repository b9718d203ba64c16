package requests;

import network.HttpClientFactory;

import requesttasks.RequestTask;

import utils.RequestExecutor;

/** The app's request queue: requests run on RequestExecutor's threads through the shared HttpClient. */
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
        /** Starts the request in the background; its handlers run later on the main thread. */
        public final void add(JsonRequest request) {
            RequestExecutor.enqueue(new RequestTask(request.toHttpRequest(), 1, HttpClientFactory.get()));
        }
    }
}
