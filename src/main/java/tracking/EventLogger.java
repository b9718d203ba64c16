package tracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Logs a named event with its timestamped values. */
public final class EventLogger {
  private EventLogger() {}

  public static void log(Context context, String name, Map<String, Object> values) {
    Log.i("EventLogger", name + " " + values);
  }
}
