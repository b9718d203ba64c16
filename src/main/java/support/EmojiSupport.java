package support;

import android.graphics.Paint;

/** Whether the device's fonts draw an emoji as one glyph. */
public final class EmojiSupport {
    private static EmojiSupport instance;
    private final Paint paint = new Paint();

    private EmojiSupport() {
    }

    public static synchronized EmojiSupport getInstance() {
        if (instance == null) {
            instance = new EmojiSupport();
        }
        return instance;
    }

    public synchronized boolean isSupported(EmojiText emoji) {
        return paint.hasGlyph(emoji.text);
    }
}
