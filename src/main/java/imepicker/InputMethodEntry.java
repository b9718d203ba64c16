package imepicker;

/**
 * An input method the picker offers, by its id.
 */
public final class InputMethodEntry {
    private final String id;

    public InputMethodEntry(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
