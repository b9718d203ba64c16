package inputlayout;

/** The guides the keyboard can show over its keys. */
public final class GuideCatalog {
    private GuideCatalog() {
    }

    public enum Type {
        /** Points at the language toggle key. */
        LANGUAGE_TOGGLE,
        /** Points at the input layout selector, for a user who came from the home screen. */
        HOME_INPUT_LAYOUT_SELECTOR
    }
}
