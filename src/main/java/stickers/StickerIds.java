package stickers;

import java.util.Locale;

/** Sticker ids as the hidden-sticker store keeps them: without surrounding spaces, in lower case. */
public final class StickerIds {
    private StickerIds() {}

    public static String normalize(String id) {
        return id.trim().toLowerCase(Locale.ROOT);
    }
}
