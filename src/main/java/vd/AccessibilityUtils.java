package vd;

import android.app.Activity;
import android.view.View;

import ime.ImeUtils;

/** The window set-up of the app's full-screen activities. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {}

    /** Lets the activity draw behind the status bar and/or the navigation bar. */
    public static void applyWindowStyle(Activity activity, boolean behindStatusBar, boolean behindNavigationBar) {
        ImeUtils.configureWindow(activity, behindStatusBar, behindNavigationBar);
    }

    /** Pads the view by the system bars it is drawn under. */
    public static void applyInsets(View view) {
        ImeUtils.setInsetsListener(view, view::setPadding);
    }
}
