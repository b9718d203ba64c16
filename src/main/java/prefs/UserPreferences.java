package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import recent.RecentEmojiStore;

/** The user's emoji page state: recent emojis and whether a newer emoji font awaits a re-render. */
public final class UserPreferences {
    private static final String PREFS = "user_preferences";
    private static final String KEY_PENDING_FONT_UPDATE = "pending_font_update";
    private static final String KEY_FONT_VERSION = "emoji_font_version";
    private static UserPreferences instance;
    private final SharedPreferences prefs;

    private UserPreferences(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /** The stickers the user sent. */
    public static StickerHistory getStickerHistory(Context context) {
        return new StickerHistory(getInstance(context).prefs);
    }

    public boolean hasPendingFontUpdate() {
        return prefs.getBoolean(KEY_PENDING_FONT_UPDATE, false);
    }

    public void clearPendingFontUpdate() {
        prefs.edit().putBoolean(KEY_PENDING_FONT_UPDATE, false).apply();
    }

    /** The version of the emoji font in use; it goes up with each downloaded font. */
    public int getFontVersion() {
        return prefs.getInt(KEY_FONT_VERSION, 0);
    }

    public List<String> getRecentEmojis() {
        return RecentEmojiStore.getInstance().getEmojis();
    }
}
