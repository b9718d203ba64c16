package keyboards;

/** Other keyboard apps the keyboard knows by name. */
public enum KeyboardApp {
    GBOARD,
    SWIFTKEY,
    FACEMOJI,
    EMOJI_FONT_KEYBOARD
}
