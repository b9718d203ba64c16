package ime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsListener;

/** The system's input-method state as the setup wizard reads it, and its window set-up. */
public final class ImeUtils {
  private ImeUtils() {}

  /** True when an input method of this package is enabled in the system settings. */
  public static boolean isEnabled(Context context) {
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
      if (info.getPackageName().equals(context.getPackageName())) return true;
    }
    return false;
  }

  /** True when the current default input method belongs to this package. */
  public static boolean isSelected(Context context) {
    return context.getPackageName().equals(getPreviousKeyboard(context));
  }

  /** The package of the input method that is the default now, before this keyboard is chosen. */
  public static String getPreviousKeyboard(Context context) {
    return util.ImeUtils.getDefaultInputMethod(context);
  }

  /** The language of that input method's selected subtype, or null when it has none. */
  public static String getPreviousSubtype(Context context, String imePackage) {
    return util.ImeUtils.getSubtypeName(context, imePackage);
  }

  /** Lets the activity draw behind the status bar and/or the navigation bar. */
  public static void configureWindow(Activity activity, boolean behindStatusBar, boolean behindNavigationBar) {
    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), !(behindStatusBar || behindNavigationBar));
  }

  /** Hands the system-bar insets of the view to the listener whenever they change. */
  public static void setInsetsListener(View view, InsetsListener listener) {
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
      Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
      listener.applyInsets(bars.left, bars.top, bars.right, bars.bottom);
      return windowInsets;
    });
  }
}
