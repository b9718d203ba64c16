package tracking;

import com.ixtebex.settings.AppSettings;

/** Flags the wizard shares with the rest of the app, kept in the app's preferences. */
public final class RemoteFlags {
  private static final RemoteFlags INSTANCE = new RemoteFlags();

  public static RemoteFlags getInstance() {
    return INSTANCE;
  }

  public boolean getBoolean(String key) {
    return AppSettings.instance.prefs.getBoolean(key, false);
  }

  public void putBoolean(String key, boolean value) {
    AppSettings.instance.prefs.edit().putBoolean(key, value).apply();
  }
}
