package com.ixtebex.stickers.types.textsticker;

import android.content.Context;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Text stickers made from the typed text. canvasView is the canvas of the input view bound last;
 * stickerSize is the side of a sticker in pixels. In text sticker mode the sticker follows the
 * field's text and is shown while that text is not empty; leaving the mode hides it.
 */
public final class TextStickerController {
    public final Context context;
    public LazyView canvasView;
    public int stickerSize;
    private boolean active;
    private boolean shown;
    private String text = "";

    public TextStickerController(Context context) {
        this.context = context;
    }

    public void setMode(boolean enabled) {
        active = enabled;
        if (!enabled) {
            setShown(false);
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
        setShown(!content.isEmpty());
        return shown;
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        if (canvasView != null) {
            canvasView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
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
