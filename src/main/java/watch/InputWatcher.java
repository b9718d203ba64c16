package watch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import app.rentevik.PackageChangeListener;

/**
 * Counts, per app, the input sessions in which the user typed or moved the cursor; the counts
 * are kept in the preferences and an app's count goes when the app is removed. Typing in the
 * keyboard's own edit text does not count for the app.
 */
public final class InputWatcher implements PackageChangeListener {
    private static final String PREFS = "app_input_counts";
    private final SharedPreferences prefs;
    private String packageName;
    private boolean used;

    public InputWatcher(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void onStartInputView(boolean restarting, EditorInfo info) {
        if (restarting && info.packageName != null && info.packageName.equals(packageName)) {
            return;
        }
        packageName = info.packageName;
        used = false;
    }

    public void onSelectionUpdate() {
        used = true;
    }

    /** The app's typing so far still counts; while the edit text is attached no selection update comes here. */
    public void onEditTextAttached() {
    }

    public void onFinishInputView() {
        if (used && packageName != null) {
            prefs.edit().putInt(packageName, prefs.getInt(packageName, 0) + 1).apply();
        }
        used = false;
    }

    @Override
    public void onPackageChanged(String action, String packageName) {
        if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            prefs.edit().remove(packageName).apply();
        }
    }
}
