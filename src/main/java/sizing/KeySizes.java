package sizing;

/**
 * Sizes, in pixels, of the cells that panels draw key-like items in (the emoji and sticker grids),
 * worked out from the theme's display metrics each time the keyboard is switched.
 */
public final class KeySizes {
    public static int padding;
    public static int iconSize;
    public static int keyWidth;
    public static int keyHeight;
    public static int previewWidth;
    public static int previewHeight;

    private KeySizes() {
    }
}
