package layout;

/**
 * Identifies a built keyboard: its mode (which page and shift state) and size.
 */
public final class KeyboardId {
    public static final int MODE_ALPHABET = 0;
    public static final int MODE_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int MODE_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int MODE_ALPHABET_SHIFT_LOCKED = 3;
    public static final int MODE_SYMBOLS = 5;
    public static final int MODE_SYMBOLS_SHIFTED = 6;
    public static final int MODE_NUMPAD = 7;
    public static final int MODE_HANDWRITING = 2000;
    public static final int MODE_HANDWRITING_KEYBOARD = 2001;

    public final int mode;
    public final int width;
    public final int height;
    /** Name of the input layout the keys come from. */
    public final String layoutName;
    public final boolean hasHandwritingModel;

    public KeyboardId(int mode, int width, int height, String layoutName, boolean hasHandwritingModel) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.layoutName = layoutName;
        this.hasHandwritingModel = hasHandwritingModel;
    }

    public boolean isAlphabetKeyboard() {
        return mode <= MODE_ALPHABET_SHIFT_LOCKED;
    }

    public boolean isSymbolKeyboard() {
        return mode == MODE_SYMBOLS || mode == MODE_SYMBOLS_SHIFTED;
    }

    public boolean isAlphabetShifted() {
        return mode == MODE_ALPHABET_MANUAL_SHIFTED || mode == MODE_ALPHABET_AUTOMATIC_SHIFTED
                || mode == MODE_ALPHABET_SHIFT_LOCKED;
    }

    public boolean isShiftLocked() {
        return mode == MODE_ALPHABET_SHIFT_LOCKED;
    }
}
