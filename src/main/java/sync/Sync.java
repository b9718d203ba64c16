package sync;

import android.content.Context;

import mediasync.MediaSync;

/** The app's syncs, started by the setup wizard: the media sync and the daily uploads (SyncTasks). */
public final class Sync {
    private final Context context;

    private Sync(Context context) {
        this.context = context;
    }

    public static Sync get(Context context) {
        return new Sync(context.getApplicationContext());
    }

    public void start() {
        MediaSync.start(context);
        SyncTasks.run();
    }
}
