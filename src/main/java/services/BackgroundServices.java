package services;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker thread that gesture typing's background work runs on; started once, when gesture
 * input is on, and kept for the process.
 */
public final class BackgroundServices {
    private static final BackgroundServices INSTANCE = new BackgroundServices();
    private ExecutorService executor;

    private BackgroundServices() {}

    public static BackgroundServices getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
