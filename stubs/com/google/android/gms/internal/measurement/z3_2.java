package com.google.android.gms.internal.measurement;

/**
 * Stands for the string-building helper that R8 merged under this name (the data classes'
 * toString tail): appends the boolean and the suffix to the builder and returns the whole string;
 * and Kotlin's argument check: d throws IllegalArgumentException with the message and the value.
 */
public final class z3_2 {
  private z3_2() {}

  public static String c(StringBuilder sb, boolean value, String suffix) {
    sb.append(value);
    sb.append(suffix);
    return sb.toString();
  }

  public static void d(String message, Object value) {
    throw new IllegalArgumentException(message + value);
  }
}
