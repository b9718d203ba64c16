package utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs network tasks on background threads and hands results back to the main thread. */
public final class RequestExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void enqueue(Runnable task) {
        executor.execute(task);
    }

    public static void execute(Runnable task) {
        enqueue(task);
    }
}
