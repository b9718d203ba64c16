package state;

import keyevents.KeyInput;
import layout.KeyboardId;

/**
 * Shift and page state of the keyboard. Key presses, releases and typed events move it between
 * the alphabet (unshifted, shifted, auto-shifted, shift-locked), symbols, shifted symbols and
 * numpad pages; each change asks the switcher to show the keyboard of the new mode.
 */
public final class KeyboardState {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPS_LOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_ALPHABET_SHIFT = -13;
    public static final int SHIFT_NONE = 0;
    public static final int SHIFT_MANUAL = 1;
    public static final int SHIFT_AUTOMATIC = 2;
    public static final int SHIFT_LOCK_SHIFTED = 3;
    /** Two shift taps closer than this lock the shift. */
    static final long DOUBLE_TAP_TIMEOUT_MS = 300;

    public interface SwitchActions {
        void switchKeyboard(int keyboardMode);
    }

    /** Shift of the alphabet page. */
    public static final class ShiftState {
        private boolean shiftLocked;
        private int shiftMode;

        public void setShiftLocked(boolean locked) {
            shiftLocked = locked;
            if (locked) {
                shiftMode = SHIFT_NONE;
            }
        }

        public boolean isShiftLocked() {
            return shiftLocked;
        }

        public boolean isShiftedOrShiftLocked() {
            return shiftLocked || shiftMode != SHIFT_NONE;
        }

        public boolean isManualShifted() {
            return shiftMode == SHIFT_MANUAL;
        }

        public boolean isAutomaticShifted() {
            return shiftMode == SHIFT_AUTOMATIC;
        }
    }

    /** Press state of a modifier key: 0 released, 1 pressed, 2 pressed while other keys went down. */
    public static final class KeyState {
        public int state;
    }

    /** Page kind shown now and whether its letters have a shifted form. */
    public static final class Layout {
        private final boolean symbols;
        private final boolean supportsCaps;

        public Layout(boolean symbols, boolean supportsCaps) {
            this.symbols = symbols;
            this.supportsCaps = supportsCaps;
        }

        public boolean isSymbols() {
            return symbols;
        }

        public boolean getSupportsCaps() {
            return supportsCaps;
        }
    }

    /** State kept across a keyboard reload; used once by the next start. */
    public static final class SavedKeyboardState {
        public boolean isValid;
        public boolean isAlphabetShiftLocked;
        public SavedKeyboardType keyboardType = SavedKeyboardType.ALPHABET;
        public int shiftMode;
    }

    private final SwitchActions actions;
    public final ShiftState alphabetShiftState = new ShiftState();
    public final KeyState shiftKeyState = new KeyState();
    public final KeyState symbolKeyState = new KeyState();
    public final SavedKeyboardState savedKeyboardState = new SavedKeyboardState();
    public boolean prevMainKeyboardWasShiftLocked;
    public boolean prevSymbolsKeyboardWasShifted;
    /** Recapitalize mode last given with a shift update. */
    public int recapitalizeMode = -1;
    /** Whether the current input layout has upper-case letters; set by the switcher. */
    public boolean alphabetSupportsCaps = true;
    public Layout keyboardLayout = new Layout(false, true);
    private boolean numpad;
    private boolean symbolsShifted;
    private long lastShiftTapTime;

    public KeyboardState(SwitchActions actions) {
        this.actions = actions;
    }

    public void setAlphabetKeyboard(int autoCapsFlags, int recapitalizeMode) {
        numpad = false;
        keyboardLayout = new Layout(false, alphabetSupportsCaps);
        alphabetShiftState.shiftMode = SHIFT_NONE;
        if (prevMainKeyboardWasShiftLocked) {
            alphabetShiftState.setShiftLocked(true);
            prevMainKeyboardWasShiftLocked = false;
        } else if (!alphabetShiftState.shiftLocked && autoCapsFlags != 0 && alphabetSupportsCaps) {
            alphabetShiftState.shiftMode = SHIFT_AUTOMATIC;
        }
        switchAlphabet();
    }

    public void setSymbolsKeyboard() {
        prevMainKeyboardWasShiftLocked = alphabetShiftState.isShiftLocked();
        numpad = false;
        symbolsShifted = false;
        keyboardLayout = new Layout(true, false);
        actions.switchKeyboard(KeyboardId.MODE_SYMBOLS);
    }

    public void setSymbolsShiftedKeyboard() {
        prevMainKeyboardWasShiftLocked = alphabetShiftState.isShiftLocked();
        numpad = false;
        symbolsShifted = true;
        keyboardLayout = new Layout(true, false);
        actions.switchKeyboard(KeyboardId.MODE_SYMBOLS_SHIFTED);
    }

    public void setNumpadKeyboard() {
        numpad = true;
        keyboardLayout = new Layout(true, false);
        actions.switchKeyboard(KeyboardId.MODE_NUMPAD);
    }

    public void setAlphabetShiftLocked(boolean locked) {
        if (keyboardLayout.isSymbols()) {
            return;
        }
        alphabetShiftState.setShiftLocked(locked);
        switchAlphabet();
    }

    /**
     * Sets the alphabet shift to the given mode. Ignored on symbol pages and on layouts without
     * capitals; the keyboard is re-shown only when the shown mode changes or when forced.
     */
    public void setShifted(int shiftMode, boolean force) {
        if (keyboardLayout.isSymbols() || !alphabetSupportsCaps) {
            return;
        }
        int before = alphabetMode();
        alphabetShiftState.shiftLocked = shiftMode == SHIFT_LOCK_SHIFTED;
        alphabetShiftState.shiftMode = shiftMode == SHIFT_LOCK_SHIFTED ? SHIFT_NONE : shiftMode;
        if (force || before != alphabetMode()) {
            switchAlphabet();
        }
    }

    public void onPressKey(int code, boolean isSinglePointer, int autoCapsFlags, int recapitalizeMode) {
        if (code == CODE_SHIFT || code == CODE_ALPHABET_SHIFT) {
            shiftKeyState.state = 1;
        } else if (code == CODE_SWITCH_ALPHA_SYMBOL) {
            symbolKeyState.state = 1;
        } else {
            if (shiftKeyState.state != 0) {
                shiftKeyState.state = 2;
            }
            if (symbolKeyState.state != 0) {
                symbolKeyState.state = 2;
            }
        }
    }

    public void onReleaseKey(int code, boolean withSliding, int autoCapsFlags, int recapitalizeMode) {
        if (code == CODE_SHIFT || code == CODE_ALPHABET_SHIFT) {
            shiftKeyState.state = 0;
        } else if (code == CODE_SWITCH_ALPHA_SYMBOL) {
            symbolKeyState.state = 0;
        }
    }

    /**
     * Moves the state after a typed event: shift toggles (a second tap within the double-tap
     * timeout locks it), caps lock, the symbols key, and a manual shift that ends after one letter.
     */
    public void onEvent(KeyInput input, int autoCapsFlags, int recapitalizeMode) {
        int code = input.isTextInput() ? input.keyCode : input.code;
        if (code == CODE_ALPHABET_SHIFT || code == CODE_SHIFT) {
            onShiftKey();
        } else if (code == CODE_CAPS_LOCK) {
            setAlphabetShiftLocked(!alphabetShiftState.isShiftLocked());
        } else if (code == CODE_SWITCH_ALPHA_SYMBOL) {
            if (keyboardLayout.isSymbols()) {
                setAlphabetKeyboard(autoCapsFlags, recapitalizeMode);
            } else {
                setSymbolsKeyboard();
            }
        } else if (!keyboardLayout.isSymbols()) {
            onUpdateShiftState(autoCapsFlags, recapitalizeMode);
        } else if (code == ' ' || code == '\n') {
            // A space or enter on the symbols page goes back to the letters, as after a symbol.
            if (!numpad) {
                setAlphabetKeyboard(autoCapsFlags, recapitalizeMode);
            }
        }
    }

    private void onShiftKey() {
        if (keyboardLayout.isSymbols()) {
            if (symbolsShifted) {
                setSymbolsKeyboard();
            } else {
                setSymbolsShiftedKeyboard();
            }
            return;
        }
        if (!alphabetSupportsCaps) {
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        boolean doubleTap = now - lastShiftTapTime < DOUBLE_TAP_TIMEOUT_MS;
        lastShiftTapTime = now;
        if (alphabetShiftState.isShiftLocked()) {
            setShifted(SHIFT_NONE, false);
        } else if (alphabetShiftState.isManualShifted() && doubleTap) {
            setShifted(SHIFT_LOCK_SHIFTED, false);
        } else if (alphabetShiftState.isManualShifted()) {
            setShifted(SHIFT_NONE, false);
        } else {
            setShifted(SHIFT_MANUAL, false);
        }
    }

    /**
     * After a letter: a manual or automatic shift ends, a lock stays, and the editor's caps mode
     * decides a new automatic shift.
     */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        if (keyboardLayout.isSymbols() || alphabetShiftState.isShiftLocked() || shiftKeyState.state != 0) {
            return;
        }
        setShifted(autoCapsFlags != 0 ? SHIFT_AUTOMATIC : SHIFT_NONE, false);
    }

    public void onSaveKeyboardState() {
        SavedKeyboardState saved = savedKeyboardState;
        saved.isAlphabetShiftLocked = alphabetShiftState.isShiftLocked();
        saved.shiftMode = alphabetShiftState.shiftMode;
        saved.keyboardType = numpad ? SavedKeyboardType.NUMPAD
                : !keyboardLayout.isSymbols() ? SavedKeyboardType.ALPHABET
                : symbolsShifted ? SavedKeyboardType.SYMBOLS_SHIFTED : SavedKeyboardType.SYMBOLS;
        saved.isValid = true;
    }

    private int alphabetMode() {
        if (alphabetShiftState.shiftLocked) {
            return KeyboardId.MODE_ALPHABET_SHIFT_LOCKED;
        }
        if (alphabetShiftState.shiftMode == SHIFT_MANUAL) {
            return KeyboardId.MODE_ALPHABET_MANUAL_SHIFTED;
        }
        if (alphabetShiftState.shiftMode == SHIFT_AUTOMATIC) {
            return KeyboardId.MODE_ALPHABET_AUTOMATIC_SHIFTED;
        }
        return KeyboardId.MODE_ALPHABET;
    }

    private void switchAlphabet() {
        actions.switchKeyboard(alphabetMode());
    }
}
