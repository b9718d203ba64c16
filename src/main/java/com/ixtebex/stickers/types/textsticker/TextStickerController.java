package com.ixtebex.stickers.types.textsticker;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Text stickers made from the typed text. canvasView is the canvas of the input view bound last;
 * stickerSize is the side of a sticker in pixels.
 */
public final class TextStickerController {
    public LazyView canvasView;
    public int stickerSize;
}
