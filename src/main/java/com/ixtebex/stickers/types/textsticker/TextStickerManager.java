package com.ixtebex.stickers.types.textsticker;

import android.content.Context;

/**
 * Text stickers made from the text typed in the field. In text sticker mode the sticker follows
 * the field's text and is shown while that text is not empty; leaving the mode hides it.
 */
public final class TextStickerManager {
    static final int STICKER_SIZE_DP = 96;

    private final int stickerSize;
    private boolean active;
    private boolean shown;
    private String text = "";

    public TextStickerManager(Context context) {
        this.stickerSize = Math.round(STICKER_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setMode(boolean enabled) {
        active = enabled;
        if (!enabled) {
            shown = false;
        }
    }

    public boolean isActive() {
        return active;
    }

    /** Enters the mode with text as the sticker's text. */
    public void showFor(String text) {
        setMode(true);
        update(text);
    }

    /** The sticker's text is now content; true while the sticker is shown. */
    public boolean update(String content) {
        if (!active) {
            return false;
        }
        text = content;
        shown = !content.isEmpty();
        return shown;
    }

    public boolean isShown() {
        return shown;
    }

    public String getText() {
        return text;
    }

    public int getHeight() {
        return stickerSize;
    }
}
