package preview;

/** How wide the preview of a pressed key is, in pixels, and how long it stays after the release. */
public final class PreviewParams {
    public static final int LINGER_TIMEOUT_MS = 70;

    public int previewWidth;
}
