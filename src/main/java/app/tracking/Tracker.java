package app.tracking;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtebex.settings.AppSettings;

/** Records user actions with the analytics client, as event "action" with the action's name. */
public final class Tracker {
    private Tracker() {}

    public static void track(TrackingEvent.Action event) {
        Bundle params = new Bundle();
        params.putString("name", event.name);
        FirebaseAnalytics.getInstance(AppSettings.instance.context).logEvent("action", params);
    }
}
