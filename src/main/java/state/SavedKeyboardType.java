package state;

/** The page a saved keyboard state returns to. */
public enum SavedKeyboardType {
    ALPHABET,
    SYMBOLS,
    SYMBOLS_SHIFTED,
    NUMPAD
}
