package app.prompts;

import android.content.SharedPreferences;

/**
 * When a feature prompt may show again, from what its prompt stored under "<key>_last_shown" and
 * "<key>_shown_count": at most MAX_SHOWN times, a day apart, and no more once the feature was used
 * (which sets the last-shown time to -1).
 */
public final class PromptStore {
    public static final int MAX_SHOWN = 3;
    public static final long MIN_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    public final SharedPreferences prefs;
    public final String key;

    public PromptStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public boolean isDue(long now) {
        long lastShown = prefs.getLong(key + "_last_shown", 0L);
        if (lastShown == -1L) {
            return false;
        }
        return prefs.getInt(key + "_shown_count", 0) < MAX_SHOWN && now - lastShown >= MIN_INTERVAL_MILLIS;
    }
}
