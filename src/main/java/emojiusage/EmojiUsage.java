package emojiusage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Use counts kept in a preference file: one store counts emoji by key (with the emoji pack in
 * use), the other counts the apps the keyboard was opened in, by package name.
 */
public final class EmojiUsage {
    private static EmojiUsage emojiUsage;
    private static EmojiUsage appUsage;
    private static final String PACK_KEY = "selected_emoji_pack";

    private final SharedPreferences prefs;

    private EmojiUsage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized EmojiUsage get(Context context) {
        if (emojiUsage == null) {
            emojiUsage = new EmojiUsage(context.getApplicationContext().getSharedPreferences("emoji_usage", 0));
        }
        return emojiUsage;
    }

    public static synchronized EmojiUsage getAppUsage(Context context) {
        if (appUsage == null) {
            appUsage = new EmojiUsage(context.getApplicationContext().getSharedPreferences("app_usage", 0));
        }
        return appUsage;
    }

    public void record(String key) {
        if (key == null) {
            return;
        }
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public int getCount(String key) {
        return prefs.getInt(key, 0);
    }

    public void setPack(String packId) {
        prefs.edit().putString(PACK_KEY, packId).apply();
    }
}
