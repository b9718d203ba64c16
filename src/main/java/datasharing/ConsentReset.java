package datasharing;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtebex.settings.AppSettings;

/** Undoes the data-sharing consent: analytics collection stops. */
public final class ConsentReset {
    private ConsentReset() {}

    public static void reset() {
        FirebaseAnalytics.getInstance(AppSettings.instance.context).setAnalyticsCollectionEnabled(false);
    }
}
