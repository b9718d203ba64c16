package preferences;

import android.content.SharedPreferences;

/** Writes one preference and applies it. */
public final class PreferenceWriter {
  private PreferenceWriter() {}

  public static void putInt(SharedPreferences prefs, String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  public static void putString(SharedPreferences prefs, String key, String value) {
    prefs.edit().putString(key, value).apply();
  }
}
