package platform;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/** Platform look-ups the analytics read. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {}

    /** The keyboards the user has enabled in the system settings. */
    public static List<InputMethodInfo> getEnabledInputMethods(Context context) {
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
    }
}
