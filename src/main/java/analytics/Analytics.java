package analytics;

import android.os.Bundle;

import app.analytics.AnalyticsEvents;
import dynamicevent.DynamicEvent;

/** The setup wizard's and the input view's analytics calls, handed on to the app's analytics logger. */
public final class Analytics {
  private Analytics() {}

  public static void track(DynamicEvent event) {
    AnalyticsEvents.logEvent(event);
  }

  public static void record(DynamicEvent event) {
    AnalyticsEvents.logEvent(event);
  }

  /** An event with a label (its item id) and a value (its item name), each left out when null. */
  public static void trackWithLabel(DynamicEvent event, String label, String value) {
    AnalyticsEvents.logItemEvent(event, label, value);
  }

  public static void trackWithValue(DynamicEvent event, String value) {
    AnalyticsEvents.logItemEvent(event, null, value);
  }

  /** params alternate name, value, name, value ... */
  public static void trackWithParams(DynamicEvent event, String... params) {
    Bundle bundle = new Bundle();
    for (int i = 0; i + 1 < params.length; i += 2) {
      bundle.putString(params[i], params[i + 1]);
    }
    AnalyticsEvents.sendEvent(event, bundle);
  }

  public static void logEvent(DynamicEvent event) {
    AnalyticsEvents.logEvent(event);
  }

  public static void logEventWithParams(DynamicEvent event, String itemId, String itemName) {
    AnalyticsEvents.logItemEvent(event, itemId, itemName);
  }

  public static void logEventWithLabel(DynamicEvent event, String label) {
    AnalyticsEvents.logIdEvent(event, label);
  }
}
