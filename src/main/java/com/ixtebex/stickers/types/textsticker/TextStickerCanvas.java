package com.ixtebex.stickers.types.textsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws the text sticker made from the typed text, stickerSize pixels square.
 */
public final class TextStickerCanvas extends FrameLayout {
    public TextStickerController controller;

    public TextStickerCanvas(Context context) {
        super(context);
    }

    public TextStickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
