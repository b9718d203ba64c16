package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's internal exception under its R8 name; app.settings.bridge.CurveFirst
 * throws it with a message.
 */
public final class o3_2 extends Exception {
  public o3_2(String message) {
    super(message);
  }
}
