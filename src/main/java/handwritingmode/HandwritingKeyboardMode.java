package handwritingmode;

/**
 * The keyboard type the handwriting keyboard (mode 2001) reports while the handwriting type flag
 * is on; every other keyboard reports 11.
 */
public final class HandwritingKeyboardMode {
    public static final int KEYBOARD_TYPE_HANDWRITING = 12;

    private HandwritingKeyboardMode() {
    }

    public static int getKeyboardType() {
        return KEYBOARD_TYPE_HANDWRITING;
    }
}
