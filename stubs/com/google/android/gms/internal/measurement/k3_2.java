package com.google.android.gms.internal.measurement;

import time.TimeSpan;
import time.TimeSpanUnit;

/**
 * Stands for kotlin.time's toDuration extensions (Int.toDuration, Long.toDuration) that R8 merged
 * under this name: hands them on to time.TimeSpan.
 */
public final class k3_2 {
  private k3_2() {}

  public static long h(int value, TimeSpanUnit unit) {
    return TimeSpan.of(value, unit);
  }

  public static long i(long value, TimeSpanUnit unit) {
    return TimeSpan.of(value, unit);
  }
}
