package imepicker;

/** An entry of the keyboard's unified menu: its id and whether it shows its badge. */
public final class MenuEntry {
    public final String id;
    public final boolean badged;

    public MenuEntry(String id, boolean badged) {
        this.id = id;
        this.badged = badged;
    }
}
