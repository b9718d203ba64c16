package imepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the system's input method picker over the keyboard. The keyboard's own switcher dialog
 * (app.actions2.InputMethodSwitcherAdapter) is still out of the build.
 */
public final class InputMethodPicker {
    private InputMethodPicker() {}

    public static void show(Context context, View anchor, boolean fromKeyboard) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showInputMethodPicker();
        }
    }
}
