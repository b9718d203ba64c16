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

  /** An event named by the screen that logs it. */
  public static void logEvent(android.content.Context context, String name) {
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(name, new Bundle());
  }

  public static void logEvent(android.content.Context context, events.AnalyticsEvent event) {
    logEvent(context, event.eventName());
  }

  public static void logEvent(events.AnalyticsEvent event) {
    logEvent(app.module.AppModule.getAppContext(), event);
  }

  /** A sticker sent from the picker: which, to which app, whether from its preview, and its place (from 1). */
  public static void logStickerSent(android.content.Context context, stickermodel.Sticker sticker, boolean fromPreview,
      String toPackage, int position) {
    Bundle params = new Bundle();
    params.putString("sticker_id", sticker.getId());
    params.putBoolean("from_preview", fromPreview);
    params.putString("package_name", toPackage);
    params.putInt("position", position);
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("sticker_sent", params);
  }

  /** The picker's preview moved to the next (or previous) sticker from the one at position (from 1). */
  public static void logStickerPreviewScroll(android.content.Context context, boolean next, int position) {
    Bundle params = new Bundle();
    params.putBoolean("next", next);
    params.putInt("position", position);
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("sticker_preview_scroll", params);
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
