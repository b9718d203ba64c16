package config;

import com.ixtebex.settings.AppSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote-config values the setup's loading gate (app.startup.StartupGate) waits for, and the
 * keyboard_setup_once flag a successful first fetch sets.
 */
public final class ConfigStore {
    /** Values that only a first fetch settles; while none are registered, the gate shows its content at once. */
    public static final Map<String, Object> values = new HashMap<>();

    private ConfigStore() {
    }

    /** Records whether the keyboard's setup was done once (read by the gate on its next start). */
    public static void setSetupOnce(boolean done) {
        AppSettings.instance.defaultPrefs.edit().putBoolean("keyboard_setup_once", done).apply();
    }
}
