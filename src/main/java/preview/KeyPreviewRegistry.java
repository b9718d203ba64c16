package preview;

import actions.KeyboardActionListener;
import android.inputmethodservice.InputMethodService;

/**
 * Where the keyboard views find the listener their keys report to, and its service; set when
 * the input view is created.
 */
public final class KeyPreviewRegistry {
    public static KeyboardActionListener listener;
    public static InputMethodService service;

    private KeyPreviewRegistry() {}
}
