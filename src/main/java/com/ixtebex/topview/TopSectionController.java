package com.ixtebex.topview;

/**
 * The controller of the keyboard's Compose top section: the section reports where it sits on the
 * screen once laid out (app.topview.TopSectionActionHandler's kind 0), and keeps the time of the
 * last suggestion update it was told of.
 */
public final class TopSectionController {
    /** The section's left edge in root coordinates, from its last layout. */
    public float positionX;
    /** When the suggestions last changed, or null before the first update. */
    public Long lastSuggestionUpdate;

    public final void onPositioned(float x) {
        this.positionX = x;
    }

    public final void handleSuggestionUpdateEvent(Long at) {
        this.lastSuggestionUpdate = at;
    }
}
