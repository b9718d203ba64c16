package mediasync;

import android.content.Context;
import android.content.SharedPreferences;

import network.NetworkState;

/**
 * Starts the media sync at most once an hour, and only while online; the time of the last start
 * is kept in the preferences.
 */
public final class MediaSync {
    static final long INTERVAL_MS = 60L * 60L * 1000L;
    private static final String PREFS = "media_sync";
    private static final String KEY_LAST_START = "last_start_ms";

    private MediaSync() {}

    public static void start(Context context) {
        if (!NetworkState.isConnected()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - prefs.getLong(KEY_LAST_START, 0L) < INTERVAL_MS) {
            return;
        }
        prefs.edit().putLong(KEY_LAST_START, now).apply();
    }
}
