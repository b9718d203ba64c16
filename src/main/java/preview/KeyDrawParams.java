package preview;

/** How tall the keyboard view draws the preview of a pressed key, in pixels. */
public final class KeyDrawParams {
    public int previewHeight;
}
