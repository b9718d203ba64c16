package attribution;

import com.ixtebex.settings.AppSettings;

/** The app's install referrer, as stored under install_referrer (null until one is known). */
public final class ReferrerTracker {
    private static ReferrerTracker instance;

    public static final class Provider {
        public static synchronized ReferrerTracker getInstance() {
            if (instance == null) {
                instance = new ReferrerTracker();
            }
            return instance;
        }
    }

    public static String getReferrerString() {
        return AppSettings.INSTANCE.prefs.getString("install_referrer", null);
    }
}
