package actions;

/**
 * What the keyboard views report to the input method: key presses and releases, code and text
 * input, gestures and cursor slides.
 */
public interface KeyboardActionListener {

    void onPressKey(int code, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int code, boolean withSliding);

    void onCodeInput(int code, int x, int y, int repeatCount);

    void onTextInput(String text, int repeatCount);

    void sendCode(int code, int x, int y, boolean isKeyRepeat);

    void onGestureStarted();

    void onGestureCancelled();

    void onSlideCursor(int x, int y);

    void onInputReleased();
}
