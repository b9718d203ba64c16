package langswitch;

import android.content.Context;

import actions.KeyboardActionListener;

/**
 * The top bar's language button: switches between English and the native language as a tap on
 * the language key does, and holds whether the language-switch hint is on screen above the keys.
 */
public final class LanguageSwitcher {
    /** The language key's code; the service switches the input layout on it. */
    static final int CODE_LANGUAGE_KEY = -32;
    private final KeyboardActionListener keyboard;
    private boolean hintShown;

    public <S extends Context & KeyboardActionListener> LanguageSwitcher(S service) {
        this.keyboard = service;
    }

    public void switchLanguage() {
        hintShown = false;
        keyboard.sendCode(CODE_LANGUAGE_KEY, -1, -1, false);
    }

    /** A new input view starts without the hint of the previous one. */
    public void onStartInputView() {
        hintShown = false;
    }

    public boolean isHintShown() {
        return hintShown;
    }
}
