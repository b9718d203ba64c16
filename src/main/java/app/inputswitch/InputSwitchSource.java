package app.inputswitch;

/** What asked for an input-layout switch. */
public enum InputSwitchSource {
    /** The language key on the keyboard. */
    MA_KEY,
    /** The input-layout selector or picker. */
    LAYOUT_SELECTOR,
    SMART_LANGUAGE_SELECTION,
    /** The input-layout cards of the app's home page. */
    HOME_INPUT_LAYOUT_SELECTOR,
    /** The keyboard's input-method switcher dialog (the spacebar's long press). */
    KEYBOARD_CHOOSER_DIALOG
}
