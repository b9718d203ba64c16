package prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ids of the stickers sent, newest first, at most MAX of them. */
public final class StickerHistory {
    private static final String KEY = "sticker_history";
    private static final int MAX = 30;
    private final SharedPreferences prefs;

    StickerHistory(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public List<String> getStickers() {
        String saved = prefs.getString(KEY, "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public void addSticker(String id) {
        List<String> ids = getStickers();
        ids.remove(id);
        ids.add(0, id);
        prefs.edit().putString(KEY, String.join("\n", ids.subList(0, Math.min(MAX, ids.size())))).apply();
    }
}
