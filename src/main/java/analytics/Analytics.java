package analytics;

import android.os.Bundle;
import android.util.Log;

import events.SetupEvent;

/** Analytics facade of the setup wizard: each event goes out with its parameters as name/value pairs. */
public final class Analytics {
  private static final String TAG = "Analytics";

  private Analytics() {}

  public static void track(SetupEvent event) {
    trackWithParams(event);
  }

  public static void record(SetupEvent event) {
    trackWithParams(event);
  }

  /** params alternate name, value, name, value ... */
  public static void trackWithParams(SetupEvent event, String... params) {
    Bundle bundle = new Bundle();
    for (int i = 0; i + 1 < params.length; i += 2) {
      bundle.putString(params[i], params[i + 1]);
    }
    Log.i(TAG, event.eventName() + " " + bundle);
  }
}
