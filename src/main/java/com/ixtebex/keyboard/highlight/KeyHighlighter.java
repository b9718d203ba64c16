package com.ixtebex.keyboard.highlight;

import com.ixtebex.common.ui.inflate.LazyView;

/** Highlights keys for the guides; guideOverlay is the overlay of the input view bound last. */
public final class KeyHighlighter {
    public LazyView guideOverlay;
}
