package caps;

/**
 * Caps mode of layouts that support it, shared by every keyboard built after it is set.
 */
public final class CapsState {
    public static int mode;

    private CapsState() {}
}
