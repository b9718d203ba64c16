package wt;

/** How a sticker text is drawn over its colours. */
public enum TextEffect {
    SHADOW
}
