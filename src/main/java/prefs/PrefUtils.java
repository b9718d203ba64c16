package prefs;

import android.content.SharedPreferences;

/** One-value preference writes. */
public final class PrefUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
