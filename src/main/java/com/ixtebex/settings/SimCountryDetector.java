/*
 * Finds the device's country as an upper-case ISO code, first from the SIM and then from the
 * current network, and saves it in AppSettings' preferences under "sim_country".
 */
package com.ixtebex.settings;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.settings.bridge.PreferenceUtils;

import java.util.Locale;

public final class SimCountryDetector implements Runnable {

  @Override
  public final void run() {
    AppSettings settings = AppSettings.instance;
    Context ctx = settings.context;
    String simIso = "";
    try {
      TelephonyManager tm = (TelephonyManager) ctx.getSystemService("phone");
      if (tm != null) {
        String iso = tm.getSimCountryIso();
        if (iso != null) {
          // Locale.ROOT keeps the upper-casing independent of the device language.
          simIso = iso.toUpperCase(Locale.ROOT);
        }
      }
    } catch (Exception ignored) {}
    if (simIso.isEmpty()) {
      // Fall back to the country of the current network.
      try {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService("phone");
        if (tm != null) {
          String iso = tm.getNetworkCountryIso();
          if (iso != null) {
            simIso = iso.toUpperCase(Locale.ROOT);
          }
        }
      } catch (Exception ignored) {}
    }
    // If both lookups fail or throw, nothing is written, so any earlier stored value stays.
    if (!simIso.isEmpty()) {
      PreferenceUtils.putStringPreference(settings.preferences, "sim_country", simIso);
    }
  }
}
