package prefs;

import android.content.SharedPreferences;

/**
 * Brings the keyboard's preferences up to the current version when the service starts; the
 * version they were last brought to is stored with them, so each step runs once.
 */
public final class PrefsMigration {
    static final String KEY_VERSION = "prefs_version";
    static final int VERSION = 1;

    private PrefsMigration() {}

    public static void migrate(SharedPreferences prefs) {
        if (prefs.getInt(KEY_VERSION, 0) >= VERSION) {
            return;
        }
        prefs.edit().putInt(KEY_VERSION, VERSION).apply();
    }
}
