package app.favourites;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stickers the user marked as favourites, by StickerKeys key, with the time each was added. */
public final class FavouriteStickers {
    private static FavouriteStickers instance;

    public final Map<String, Long> favourites = new LinkedHashMap<>();

    public static synchronized FavouriteStickers getInstance() {
        if (instance == null) {
            instance = new FavouriteStickers();
        }
        return instance;
    }
}
