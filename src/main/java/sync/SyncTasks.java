package sync;

import app.keyboard.events.RawAnalytics;

/** The syncs run when the keyboard opens; each one itself runs at most once a day. */
public final class SyncTasks {
    private SyncTasks() {}

    public static void run() {
        RawAnalytics.uploadUserProperties();
    }
}
