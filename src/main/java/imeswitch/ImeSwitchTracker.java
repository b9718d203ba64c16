package imeswitch;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;

import com.ixtebex.settings.AppSettings;

/**
 * Tells a switch away from the keyboard that the user asked for from one that happened on its own
 * (the keyboard switch bug), in the counters actions.SwitchBugHelper reads: a requested switch sets
 * the switched marker; a switch to another input method without it counts one occurrence.
 */
public final class ImeSwitchTracker {
    static final String MARKER = "keyboard_switch_bug_switched_marker";

    public static String lastPackageName;
    public static boolean inputViewStarted;

    private ImeSwitchTracker() {}

    public static void init() {
        inputViewStarted = false;
        lastPackageName = null;
    }

    public static void onStartInput(EditorInfo info) {
        lastPackageName = info != null ? info.packageName : null;
    }

    /** The keyboard is shown again, so a later switch away starts unrequested. */
    public static void onStartInputView(InputMethodService service) {
        inputViewStarted = true;
        AppSettings.instance.prefs.edit().putBoolean(MARKER, false).apply();
    }

    public static void onSwitchRequested() {
        AppSettings.instance.prefs.edit().putBoolean(MARKER, true).apply();
    }

    public static void onSwitchedTo(String imeId) {
        SharedPreferences prefs = AppSettings.instance.prefs;
        if (!inputViewStarted || prefs.getBoolean(MARKER, false)) {
            return;
        }
        actions.SwitchBugHelper.recordSwitchBugDetected();
    }
}
