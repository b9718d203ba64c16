package com.google.android.gms.internal.measurement;

/**
 * Stands for the string helper R8 merged under this name: c(capacity, text) builds the text in a
 * StringBuilder of the given capacity (the generated JSON adapters' toString).
 */
public final class b4_2 {
  private b4_2() {}

  public static String c(int capacity, String text) {
    return new StringBuilder(capacity).append(text).toString();
  }
}
