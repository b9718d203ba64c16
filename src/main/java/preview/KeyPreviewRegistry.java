package preview;

import actions.KeyboardActionListener;

/**
 * Where the keyboard views find the listener their keys report to; set when the input view is
 * created.
 */
public final class KeyPreviewRegistry {
    public static KeyboardActionListener listener;

    private KeyPreviewRegistry() {}
}
