package com.google.android.gms.internal.measurement;

/**
 * Stands for the string-building helper that R8 merged under this name: starts a StringBuilder
 * with a prefix, then the first value, the separator and the second value, then the next label.
 */
public final class a8_2 {
  private a8_2() {}

  public static StringBuilder a(int first, int second, String prefix, String separator, String label) {
    StringBuilder builder = new StringBuilder(prefix);
    builder.append(first).append(separator).append(second).append(label);
    return builder;
  }
}
