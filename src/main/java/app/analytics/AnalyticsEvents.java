package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtebex.settings.AppSettings;

import dynamicevent.DynamicEvent;

/**
 * The app's analytics logger: events, optionally with an item id and an item name, and user
 * properties, sent to Firebase Analytics.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {}

    public static void logEvent(DynamicEvent event) {
        sendEvent(event, new Bundle());
    }

    /** An event about one item: its id and its name or value, each left out when null. */
    public static void logItemEvent(DynamicEvent event, String itemId, String itemName) {
        Bundle bundle = new Bundle();
        if (itemId != null) {
            bundle.putString("item_id", itemId);
        }
        if (itemName != null) {
            bundle.putString("item_name", itemName);
        }
        sendEvent(event, bundle);
    }

    public static void logIdEvent(DynamicEvent event, String itemId) {
        logItemEvent(event, itemId, null);
    }

    public static void log(DynamicEvent event) {
        logEvent(event);
    }

    public static void log(DynamicEvent event, String itemId, String itemName) {
        logItemEvent(event, itemId, itemName);
    }

    public static void track(DynamicEvent event) {
        logEvent(event);
    }

    public static void track(DynamicEvent event, String itemId, String itemName) {
        logItemEvent(event, itemId, itemName);
    }

    public static void sendEvent(DynamicEvent event, Bundle params) {
        event.validate();
        FirebaseAnalytics.getInstance(AppSettings.instance.context).logEvent(event.getEventName(), params);
    }

    public static void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(AppSettings.instance.context).setUserProperty(name, value);
    }
}
