package support;

/** An emoji's text as the font check takes it. */
public final class EmojiText {
    public final String text;

    private EmojiText(String text) {
        this.text = text;
    }

    public static EmojiText of(String text) {
        return new EmojiText(text);
    }
}
