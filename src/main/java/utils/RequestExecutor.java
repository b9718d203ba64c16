package utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.CancelTagTask;

/** Runs network tasks on background threads and hands results back to the main thread. */
public final class RequestExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    // Tasks start in the order they are enqueued, and a cancel ends before a later task starts, so
    // it never cancels the request enqueued right after it.
    private static final ExecutorService order = Executors.newSingleThreadExecutor();

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void enqueue(Runnable task) {
        order.execute(task instanceof CancelTagTask ? task : () -> executor.execute(task));
    }

    public static void execute(Runnable task) {
        enqueue(task);
    }
}
