package app.emoji;

/** How an emoji is written where the keyboard shows it. */
public final class EmojiText {
    private EmojiText() {}

    /**
     * The emoji as the keyboard can show it: as given while there is a glyph for it, else without
     * its skin-tone modifiers (U+1F3FB to U+1F3FF), the plain emoji.
     */
    public static String display(String code) {
        if (GlyphSupportCache.getInstance().hasEmojiGlyph(code)) {
            return code;
        }
        return code.replaceAll("[\\x{1F3FB}-\\x{1F3FF}]", "");
    }
}
