package recent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.module.AppModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Emoji;

/**
 * The emojis used last, newest first and each once, at most MAX_SIZE of them, with the emoji
 * pack they are drawn in; both are kept in the preferences.
 */
public final class RecentEmojiStore {
    static final int MAX_SIZE = 30;
    private static final String PREFS = "recent_emojis";
    private static final String KEY_EMOJIS = "emojis";
    private static final String KEY_PACK = "pack";
    private static RecentEmojiStore instance;
    private final SharedPreferences prefs;

    private RecentEmojiStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized RecentEmojiStore getInstance() {
        if (instance == null) {
            instance = new RecentEmojiStore(AppModule.getAppContext());
        }
        return instance;
    }

    public synchronized void addEmoji(String emojiKey) {
        String stored = prefs.getString(KEY_EMOJIS, "");
        List<String> emojis = new ArrayList<>(stored.isEmpty() ? List.of() : Arrays.asList(stored.split("\n")));
        emojis.remove(emojiKey);
        emojis.add(0, emojiKey);
        while (emojis.size() > MAX_SIZE) {
            emojis.remove(emojis.size() - 1);
        }
        prefs.edit().putString(KEY_EMOJIS, TextUtils.join("\n", emojis)).apply();
    }

    /** The recent emojis, newest first. */
    public synchronized List<String> getEmojis() {
        String stored = prefs.getString(KEY_EMOJIS, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    /** The recent emojis as the emoji row shows them, newest first, each marked selected or not. */
    public static ArrayList<Emoji> load(Context context, boolean selected) {
        ArrayList<Emoji> emojis = new ArrayList<>();
        for (String value : getInstance().getEmojis()) {
            Emoji emoji = new Emoji(value, "recent");
            emoji.setSelected(selected);
            emojis.add(emoji);
        }
        return emojis;
    }

    public void setPack(String packId) {
        prefs.edit().putString(KEY_PACK, packId).apply();
    }
}
