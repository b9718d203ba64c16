package com.ixtebex.inputlayout;

import app.actions2.InputLayoutMode;
import app.inputswitch.InputSwitchSource;
import app.keyboardlayout.InputModeManager;
import app.keyboardlayout.KeyboardLayoutType;
import app.layout.LayoutSelector;
import com.ixtebex.keyboard.DeshSoftKeyboard;

/**
 * The service's entry to the input layout: which one is current, and the language key and
 * selector that switch it through InputModeManager.
 */
public final class InputLayouts {
    public static final int CODE_LANGUAGE_KEY = -32;
    public static final int CODE_ENGLISH_KEY = -33;

    private InputLayouts() {}

    public static KeyboardLayoutType getCurrent() {
        return InputModeManager.INSTANCE.getCurrentMode();
    }

    /** False only for plain English. */
    public static boolean isNative() {
        return InputModeManager.INSTANCE.isModeSupported();
    }

    public static boolean isTransliterationEnabled() {
        return InputModeManager.INSTANCE.isManglishEnabled();
    }

    /** Scripts typed letter by letter like English, whose suggestions come from the AOSP path. */
    public static boolean isFixedWidth() {
        return LayoutSelector.getPredictorType() == LayoutSelector.PredictorType.AOSP;
    }

    /**
     * The language key goes from English to transliteration and from any native mode back to
     * English; the English key always goes to English.
     */
    public static void onLayoutKey(DeshSoftKeyboard service, int code) {
        InputLayoutMode mode = code == CODE_LANGUAGE_KEY && !isNative() ? InputLayoutMode.TRANSLITERATION
                : InputLayoutMode.ENGLISH;
        InputModeManager.INSTANCE.switchInputLayout(mode, service, InputSwitchSource.MA_KEY);
    }

    public static void toggle(DeshSoftKeyboard service, boolean fromSelector) {
        InputLayoutMode mode = isNative() ? InputLayoutMode.ENGLISH : InputLayoutMode.TRANSLITERATION;
        InputModeManager.INSTANCE.switchInputLayout(mode, service,
                fromSelector ? InputSwitchSource.LAYOUT_SELECTOR : InputSwitchSource.MA_KEY);
    }

    /** A fresh input start takes the stored layout again; a restart keeps the one in use. */
    public static void onStartInputView(boolean restarting) {
        if (!restarting) {
            InputModeManager.INSTANCE.reload();
        }
    }
}
