package metrics;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsEvents;
import dynamicevent.DynamicEvent;
import dynamicevent.DynamicEventName;

/**
 * Counts the setup wizard's events per install (prefs "evnefen", key "count_&lt;event&gt;") and logs
 * each with its count.
 */
public final class EventTracker {
  private EventTracker() {}

  public static void track(Context context, DynamicEvent event) {
    logEvent(context, event.getEventName());
  }

  public static void logEvent(Context context, String name) {
    SharedPreferences prefs = context.getSharedPreferences("evnefen", Context.MODE_PRIVATE);
    int count = prefs.getInt("count_" + name, 0) + 1;
    prefs.edit().putInt("count_" + name, count).apply();
    AnalyticsEvents.logItemEvent(new DynamicEventName(name), null, String.valueOf(count));
  }
}
