package com.ixtebex.stickers.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sticker suggestions for the typed word, shown above the keyboard.
 */
public final class StickerSuggestionsView extends FrameLayout {
    public StickerSuggestionsController controller;

    public StickerSuggestionsView(Context context) {
        super(context);
    }

    public StickerSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
