package tracking;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import app.analytics.AnalyticsEvents;
import dynamicevent.DynamicEventName;

/** Logs a named event with its values (timestamps, flags) as parameters. */
public final class EventLogger {
  private EventLogger() {}

  public static void log(Context context, String name, Map<String, Object> values) {
    Bundle params = new Bundle();
    for (Map.Entry<String, Object> value : values.entrySet()) {
      params.putString(value.getKey(), String.valueOf(value.getValue()));
    }
    AnalyticsEvents.sendEvent(new DynamicEventName(name), params);
  }
}
