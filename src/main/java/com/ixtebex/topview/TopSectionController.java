package com.ixtebex.topview;

/**
 * The controller of the keyboard's top section, which TopViewController is: the section reports
 * where it sits on the screen once laid out (app.topview.TopSectionActionHandler's kind 0), keeps
 * the time of the last suggestion update it was told of, and refreshes what the section shows.
 */
public abstract class TopSectionController {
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

    /** Hands the current state to the section; unless forced, not while it is in the middle of a change. */
    public abstract void refresh(boolean force);
}
