package startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Records each start of the keyboard service: the time of the first one and how many there were. */
public final class Startup {
    static final String KEY_FIRST_START = "keyboard_first_start_ms";
    static final String KEY_START_COUNT = "keyboard_start_count";

    private Startup() {}

    public static void run(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_FIRST_START)) {
            editor.putLong(KEY_FIRST_START, System.currentTimeMillis());
        }
        editor.putInt(KEY_START_COUNT, prefs.getInt(KEY_START_COUNT, 0) + 1).apply();
    }
}
