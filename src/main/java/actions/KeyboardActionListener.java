package actions;

/**
 * What the keyboard view reports: presses, releases, codes and texts of keys, cursor slides
 * on the space bar and long presses. The input-method service implements it.
 */
public interface KeyboardActionListener {
    void onPressKey(int code, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int code, boolean withSliding);

    /** x and y are view coordinates, or negative for keys that were not touched (-4 hardware). */
    void onCodeInput(int code, int x, int y, int repeatCount);

    void onTextInput(String text, int repeatCount);

    /** A press, code and release of one key, as if it had been tapped. */
    void sendCode(int code, int x, int y, boolean isKeyRepeat);

    void onSlideCursor(int x, int y);

    /** The space bar was held without sliding: the input-method switcher opens. */
    void onSpacebarLongPressed();

    /** The language key was held: the input-layout picker opens. */
    void onLanguageKeyLongPressed();

    void onInputReleased();

    void onCancelInput();

    void onGestureStarted();

    void onGestureCancelled();

    void onSecondaryAction();

    void onComposerEventStart(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event);

    void onComposerEventEnd(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event);

    void refreshPanel();

    void refreshKeyboardState();

    void refreshTopView();

    void onInputRefreshRequested();

    void onTopViewInlineStateChanged(boolean shown);

    void onInlineSuggestionsVisibilityChanged(boolean visible);

    void onHintClosed(hints.HintNotifier.HintType type);

    connection.InputConnectionAccess getInputConnectionAccess();

    String getPreviousWords(int count);

    CharSequence getCharBeforeCursor();
}
