package model;

/** One emoji the emoji row shows: its text, where it came from ("recent" or "top") and whether it is marked. */
public final class Emoji {
    public final String value;
    public final String source;
    public boolean selected;

    public Emoji(String value, String source) {
        this.value = value;
        this.source = source;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
