/*
 * Writes int and string preferences and builds a parameter-count error. Each write opens its own
 * editor and commits it with apply, which updates memory at once and saves to disk asynchronously.
 */
package app.settings.bridge;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void throwParamCount(int expected, int found, Object first, Object second) {
        // The two objects come before the counts: "f", ": expected ", 2, 3 give "f: expected 2
        // parameters found 3".
        throw new IllegalArgumentException(new StringBuilder().append(first).append(second).append(expected).append(" parameters found ").append(found).toString());
    }

    public static void putIntPreference(SharedPreferences sharedPreferences, String key, int value) {
        // Each call applies separately, so several keys written in a row are not one atomic
        // change.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /** The same write, under the name the voice prompt calls. */
    public static void putInt(SharedPreferences sharedPreferences, String key, int value) {
        putIntPreference(sharedPreferences, key, value);
    }

    public static void putStringPreference(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
