package com.google.android.gms.internal.measurement;

import androidx.core.graphics.ColorUtils;

/**
 * Stands for the app's colour helper that R8 merged under this name: f(color, alpha) is the color
 * with its alpha set to the given fraction, handed to androidx ColorUtils.
 */
public final class s4_2 {
  private s4_2() {}

  public static int f(int color, float alpha) {
    return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
  }
}
