package util;

import android.os.Looper;

import res.DebugCheck;

/**
 * Checks the thread a call runs on: the main thread unless a background thread is expected.
 */
public final class ThreadChecks {

    private ThreadChecks() {}

    public static void verify(boolean background, DebugCheck check) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (onMain == background) {
            check.fail(background ? "Expected a background thread, ran on the main thread"
                    : "Expected the main thread, ran on " + Thread.currentThread().getName());
        }
    }
}
