package keyboard.inputview;

/** Panels KeyboardViewController.showPanel can open in place of the main keyboard. */
public enum KeyboardPanel {
    EMOJI,
    MORE_EMOJI,
    STICKER,
    GIF,
    CLIPBOARD,
    UNIFIED_MENU,
    PROMOTED_APP,
    WRITING_ASSISTANT
}
