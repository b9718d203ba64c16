package util;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

/**
 * The system's default input method, as read from the secure settings.
 */
public final class ImeUtils {

    private ImeUtils() {}

    /**
     * The package of the default input method, or null when none is set.
     */
    public static String getDefaultInputMethod(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName name = id == null ? null : ComponentName.unflattenFromString(id);
        return name == null ? null : name.getPackageName();
    }

    /**
     * The language tag of the subtype selected for that input method, or null when it has none.
     */
    public static String getSubtypeName(Context context, String imePackage) {
        String selected = Settings.Secure.getString(context.getContentResolver(), "selected_input_method_subtype");
        if (selected == null) {
            return null;
        }
        int hash;
        try {
            hash = Integer.parseInt(selected);
        } catch (NumberFormatException e) {
            return null;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (!info.getPackageName().equals(imePackage)) {
                continue;
            }
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(info, true)) {
                if (subtype.hashCode() == hash) {
                    return subtype.getLanguageTag();
                }
            }
        }
        return null;
    }
}
