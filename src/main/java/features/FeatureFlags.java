package features;

import com.ixtebex.settings.AppSettings;

/** Remote feature switches as last stored in the app's preferences; off until a fetch sets one. */
public final class FeatureFlags {
  private FeatureFlags() {}

  public static boolean isEnabled(String name) {
    return AppSettings.instance.prefs.getBoolean(name, false);
  }
}
