package bootstrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ixtebex.settings.AppSettings;

/**
 * Records the install in the app's preferences when the keyboard starts: the first open time and
 * the version code first installed (both once), and the version code that ran last.
 */
public final class Bootstrap {
    private Bootstrap() {}

    /** The setup wizard's start records the install the same way. */
    public static void init(Context context) {
        start(context, null);
    }

    public static void start(Context context, Runnable onDone) {
        SharedPreferences prefs = AppSettings.instance.prefs;
        int versionCode = versionCode(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("first_open_timestamp_ms")) {
            editor.putLong("first_open_timestamp_ms", System.currentTimeMillis());
        }
        if (!prefs.contains("first_app_version_code")) {
            editor.putInt("first_app_version_code", versionCode);
        }
        editor.putInt("last_version_code", versionCode).apply();
        if (onDone != null) {
            onDone.run();
        }
    }

    static int versionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
