package com.ixtebex.stickers.suggestions;

import com.ixtebex.common.ui.inflate.LazyView;

/** Sticker suggestions; suggestionView is the suggestion row of the input view bound last. */
public final class StickerSuggestionsController {
    public LazyView suggestionView;
}
