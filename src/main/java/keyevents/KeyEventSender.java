package keyevents;

import actions.KeyboardActionListener;

/**
 * Sends one key to a listener the way a tap on the keyboard does: press, code, release.
 */
public final class KeyEventSender {
    private KeyEventSender() {}

    public static void sendKeyEvent(KeyboardActionListener listener, int code, int x, int y, boolean isKeyRepeat) {
        int repeatCount = isKeyRepeat ? 1 : 0;
        listener.onPressKey(code, repeatCount, true);
        listener.onCodeInput(code, x, y, repeatCount);
        listener.onReleaseKey(code, false);
    }
}
