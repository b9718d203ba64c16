package metrics;

import android.content.Context;
import android.util.Log;

import events.SetupEvent;

/** Counts the setup wizard's events per install (prefs "evnefen", key "count_&lt;event&gt;"). */
public final class EventTracker {
  private EventTracker() {}

  public static void track(Context context, SetupEvent event) {
    logEvent(context, event.eventName());
  }

  public static void logEvent(Context context, String name) {
    android.content.SharedPreferences prefs =
        context.getSharedPreferences("evnefen", Context.MODE_PRIVATE);
    int count = prefs.getInt("count_" + name, 0) + 1;
    prefs.edit().putInt("count_" + name, count).apply();
    Log.i("EventTracker", name + " #" + count);
  }
}
