package keys;

/**
 * One key of a built keyboard: what it sends and where it sits, in keyboard pixels.
 */
public final class KeyInfo {
    public final int code;
    public final String label;
    /** Text the key commits instead of its code, or null. */
    public final String outputText;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    /** The key sends its code again while it is held (delete). */
    public final boolean repeatable;
    public boolean pressed;

    public KeyInfo(int code, String label, String outputText, int x, int y, int width, int height,
            boolean repeatable) {
        this.code = code;
        this.label = label;
        this.outputText = outputText;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.repeatable = repeatable;
    }

    public boolean isOnKey(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** Squared distance from the point to the key's rectangle; 0 inside it. */
    public int squaredDistanceToEdge(int px, int py) {
        int dx = px < x ? x - px : px >= x + width ? px - (x + width - 1) : 0;
        int dy = py < y ? y - py : py >= y + height ? py - (y + height - 1) : 0;
        return dx * dx + dy * dy;
    }

    public boolean isModifier() {
        return code < 0 && code != -5;
    }
}
