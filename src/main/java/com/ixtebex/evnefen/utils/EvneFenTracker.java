package com.ixtebex.evnefen.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * Measures the time the setup wizard is in front and notes, per step event, how long after the
 * wizard came up it happened (prefs "evnefen", key "tracker_&lt;event&gt;_ms").
 */
public final class EvneFenTracker {
  public enum Event {
    ENABLE_SETTINGS_OPENED,
    CHOOSE_STEP_CLICKED,
  }

  private SharedPreferences prefs;
  private long startedAt = -1;
  private long visibleMs;

  public EvneFenTracker(Activity activity) {
    prefs = activity.getSharedPreferences("evnefen", Activity.MODE_PRIVATE);
  }

  public void start() {
    startedAt = SystemClock.elapsedRealtime();
  }

  public void stop() {
    if (startedAt < 0) return;
    visibleMs += SystemClock.elapsedRealtime() - startedAt;
    startedAt = -1;
  }

  public void trackEvent(Event event) {
    if (prefs == null) return;
    long running = startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt;
    prefs.edit().putLong("tracker_" + event.name().toLowerCase() + "_ms", visibleMs + running).apply();
  }

  public void release() {
    stop();
    prefs = null;
  }
}
