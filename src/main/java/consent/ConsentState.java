package consent;

import com.ixtebex.settings.AppSettings;

/**
 * The user's data-sharing consent: the settings pref new_consent, "yes" once granted, "no" after
 * a revoke, consent_not_set before any choice.
 */
public final class ConsentState {
    private static final ConsentState INSTANCE = new ConsentState();

    public static boolean isGranted() {
        return "yes".equals(AppSettings.instance.settingsPrefs.getString("new_consent", "consent_not_set"));
    }

    public static final class Provider {
        public static ConsentState get() {
            return INSTANCE;
        }
    }
}
