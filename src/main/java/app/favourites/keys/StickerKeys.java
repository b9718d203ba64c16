package app.favourites.keys;

/** Keys of the favourites map: one per sticker id. */
public final class StickerKeys {
    private StickerKeys() {}

    public static String keyOf(String stickerId) {
        return "sticker:" + stickerId;
    }
}
