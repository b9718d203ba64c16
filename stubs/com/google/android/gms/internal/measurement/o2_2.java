package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

/**
 * Stands for the app's boolean-preference write helper that R8 merged under this name: hands the
 * value to SharedPreferences and applies it.
 */
public final class o2_2 {
  private o2_2() {}

  public static void d(SharedPreferences prefs, String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }
}
