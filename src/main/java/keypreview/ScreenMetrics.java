package keypreview;

/** Whether key previews are drawn large, as on small low-density screens. */
public final class ScreenMetrics {
    public static boolean useLargePreview;

    private ScreenMetrics() {
    }
}
