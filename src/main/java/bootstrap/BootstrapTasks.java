package bootstrap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import config.RemoteConfig;

/** Work the keyboard's start leaves for later: the remote config is fetched once, after a delay. */
public final class BootstrapTasks {
    static final long DELAY_MS = 10_000;
    private static boolean scheduled;

    private BootstrapTasks() {}

    public static synchronized void schedule(Context context) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> RemoteConfig.fetch(app), DELAY_MS);
    }
}
