package com.ixtebex.keyboard.highlight;

import android.graphics.Region;
import android.view.View;
import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Highlights keys for the guides; guideOverlay is the overlay of the input view bound last. While
 * the overlay is up, only the area it covers takes the keyboard's touches.
 */
public final class KeyHighlighter {
    public LazyView guideOverlay;

    public boolean isActive() {
        return guideOverlay != null && guideOverlay.getVisibility() == View.VISIBLE && guideOverlay.isShown();
    }

    /** The overlay's area on the screen while it is up; else null. */
    public Region getRegion() {
        if (!isActive()) {
            return null;
        }
        int[] location = new int[2];
        guideOverlay.getLocationOnScreen(location);
        return new Region(location[0], location[1], location[0] + guideOverlay.getWidth(),
                location[1] + guideOverlay.getHeight());
    }

    /** Takes the overlay down, as each new input starts. */
    public void reset() {
        if (guideOverlay != null) {
            guideOverlay.setVisibility(View.GONE);
        }
    }
}
