package support;

import app.emoji.GlyphSupportCache;

/** Whether an emoji can be drawn as one glyph: asks the cached check, app.emoji.GlyphSupportCache. */
public final class EmojiSupport {
    private static EmojiSupport instance;

    private EmojiSupport() {
    }

    public static synchronized EmojiSupport getInstance() {
        if (instance == null) {
            instance = new EmojiSupport();
        }
        return instance;
    }

    public synchronized boolean isSupported(EmojiText emoji) {
        return GlyphSupportCache.getInstance().hasEmojiGlyph(emoji.text);
    }
}
