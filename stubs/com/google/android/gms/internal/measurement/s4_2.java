package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.graphics.ColorUtils;

import app.theme.ThemeMode;

/**
 * Stands for the app's colour helper that R8 merged under this name: f(color, alpha) is the color
 * with its alpha set to the given fraction, handed to androidx ColorUtils; e(context, mode) is the
 * context with its night mode set by a LIGHT or DARK theme mode (other modes keep the context's).
 */
public final class s4_2 {
  private s4_2() {}

  public static int f(int color, float alpha) {
    return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
  }

  public static Context e(Context context, ThemeMode mode) {
    if (mode != ThemeMode.LIGHT && mode != ThemeMode.DARK) {
      return context;
    }
    Configuration config = new Configuration(context.getResources().getConfiguration());
    int night = mode == ThemeMode.DARK ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
    config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
    return context.createConfigurationContext(config);
  }
}
