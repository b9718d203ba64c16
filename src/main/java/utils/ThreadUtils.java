package utils;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The main thread check, and one background thread for short work off it. */
public final class ThreadUtils {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
