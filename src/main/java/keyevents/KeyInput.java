package keyevents;

/**
 * One input event for the input logic: a code point, a key code (non-positive codes such as -5
 * delete), or a text. Hardware keys and on-screen keys both arrive as a KeyInput.
 */
public final class KeyInput {
    public static final int NOT_A_CODE_POINT = -1;
    public static final int NOT_A_KEY_CODE = 0;
    private static final int KIND_CODE = 0;
    private static final int KIND_TEXT = 1;
    private static final int KIND_SUGGESTION_PICK = 2;
    private static final int KIND_NOT_HANDLED = 3;

    private final int kind;
    public final int codePoint;
    public final int keyCode;
    /** The code the service sends on: the code point when there is one, else the key code. */
    public final int code;
    public final int x;
    public final int y;
    public final int repeatCount;
    public final CharSequence text;

    private KeyInput(int kind, int codePoint, int keyCode, int x, int y, int repeatCount, CharSequence text) {
        this.kind = kind;
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.code = codePoint != NOT_A_CODE_POINT ? codePoint : keyCode;
        this.x = x;
        this.y = y;
        this.repeatCount = repeatCount;
        this.text = text;
    }

    public static KeyInput createCodeInput(int codePoint, int keyCode, int x, int y, int repeatCount) {
        return new KeyInput(KIND_CODE, codePoint, keyCode, x, y, repeatCount, null);
    }

    public static KeyInput createTextInput(CharSequence text, int keyCode, int repeatCount) {
        return new KeyInput(KIND_TEXT, NOT_A_CODE_POINT, keyCode, -1, -1, repeatCount, text);
    }

    public static KeyInput createSuggestionPick(CharSequence word) {
        return new KeyInput(KIND_SUGGESTION_PICK, NOT_A_CODE_POINT, NOT_A_KEY_CODE, -1, -1, 0, word);
    }

    /** A hardware key the keyboard does not handle; it goes back to the framework. */
    public static KeyInput createNotHandled() {
        return new KeyInput(KIND_NOT_HANDLED, NOT_A_CODE_POINT, NOT_A_KEY_CODE, -1, -1, 0, null);
    }

    public boolean isTextInput() {
        return kind == KIND_TEXT;
    }

    public boolean isSuggestionPick() {
        return kind == KIND_SUGGESTION_PICK;
    }

    /** True when the keyboard takes the event instead of the framework. */
    public boolean isConsumable() {
        return kind != KIND_NOT_HANDLED;
    }

    public boolean isFunctionalKey() {
        return kind == KIND_CODE && codePoint == NOT_A_CODE_POINT;
    }
}
