package app.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Wraps the analytics client; collectionEnabled mirrors the switch last sent to it. */
public final class AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;
    public boolean collectionEnabled = true;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
