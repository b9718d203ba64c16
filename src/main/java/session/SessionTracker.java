package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * Counts keyboard sessions, from the input view's start to its finish, and their total length,
 * in preferences.
 */
public final class SessionTracker {
    static final String PREFS = "keyboard_sessions";
    private final SharedPreferences prefs;
    private long startedAt = -1L;

    public SessionTracker(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The keyboard sessions finished so far. */
    public static int sessionCount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("count", 0);
    }

    /** The keyboard sessions' length in all, in milliseconds. */
    public static long totalMs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("total_ms", 0L);
    }

    /** A start without a finish since is kept, so restarts don't split a session. */
    public void onStart() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void onFinish() {
        if (startedAt < 0) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1L;
        prefs.edit()
                .putInt("count", prefs.getInt("count", 0) + 1)
                .putLong("total_ms", prefs.getLong("total_ms", 0L) + length)
                .putLong("last_end", System.currentTimeMillis())
                .apply();
    }
}
