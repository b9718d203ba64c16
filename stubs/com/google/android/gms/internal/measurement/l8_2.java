package com.google.android.gms.internal.measurement;

/**
 * Stands for the string-building helpers that R8 merged under this name: append a value and a
 * suffix to a builder and return the text, or join a prefix, a value and a suffix.
 */
public final class l8_2 {
  private l8_2() {}

  public static String e(int value, String suffix, StringBuilder builder) {
    builder.append(value).append(suffix);
    return builder.toString();
  }

  public static String f(String prefix, int value, String suffix) {
    return prefix + value + suffix;
  }
}
