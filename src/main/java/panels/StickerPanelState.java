package panels;

/**
 * Whether the sticker tab has a pack to show: stickersAvailable is worked out from lastPack each
 * time the sticker panel is opened.
 */
public final class StickerPanelState {
    public static boolean stickersAvailable;
    /** Id of the sticker pack shown last; null until a pack has been shown. */
    public static String lastPack;

    private StickerPanelState() {
    }

    public static String getLastPack() {
        return lastPack;
    }
}
