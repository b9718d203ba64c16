package stripstyle;

/**
 * How the suggestion strip lays out its words: PROD shares the width among the first three;
 * FIXED_WIDTH gives each of up to five words the same fixed width.
 */
public enum StripLayout {
    PROD(3),
    FIXED_WIDTH(5);

    public final int maxVisible;

    StripLayout(int maxVisible) {
        this.maxVisible = maxVisible;
    }
}
