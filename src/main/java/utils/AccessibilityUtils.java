package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import flags.FeatureFlags;

/**
 * Keyboard helpers of the home screen's try-typing field; the app settings page of a package.
 */
public final class AccessibilityUtils {
   private AccessibilityUtils() {
   }

   /** Whether the soft keyboard is shown over the window that holds view. */
   public static boolean isKeyboardShown(View view) {
      WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
      return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
   }

   /** Speaks text through the accessibility services that are on, if any. */
   public static void announce(Context context, String text) {
      AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
      if (manager != null && manager.isEnabled()) {
         AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
         event.getText().add(text);
         manager.sendAccessibilityEvent(event);
      }
   }

   /** Opens the system settings page of the app with the given package. */
   public static void openAppSettings(Context context, String packageName) {
      context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
   }

   /** Focuses the field and asks for the soft keyboard on it. */
   public static void showKeyboard(Context context, View field) {
      field.requestFocus();
      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
   }

   /** Hides the soft keyboard that field opened. */
   public static void hideKeyboard(Context context, View field) {
      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
   }

   /** Hides the soft keyboard of the activity's focused view, as a screen is left. */
   public static void apply(Activity activity) {
      View focus = activity.getCurrentFocus();
      if (focus != null) {
         hideKeyboard(activity, focus);
      }
   }

   public static boolean hasFocus(View view) {
      return view.hasFocus();
   }

   /** Starts the field's input again, so the keyboard on it reads the changed settings. */
   public static void refreshKeyboard(Context context, EditText field) {
      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.restartInput(field);
   }

   /**
    * Whether a status can be saved: the copy goes by path into the shared Pictures and Movies
    * folders, which an app may write without a storage permission from Android 11 on.
    */
   public static boolean isFeatureEnabled() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
   }

   /** Whether a shared status goes straight back to the app being typed in; a remote-config switch. */
   public static boolean isSameAppShareSupported() {
      return FeatureFlags.isEnabled("whatsapp_status_share_to_same_app");
   }
}
