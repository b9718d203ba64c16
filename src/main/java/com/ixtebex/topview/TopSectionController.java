package com.ixtebex.topview;

/**
 * The controller of the keyboard's Compose top section: the section reports where it sits on the
 * screen once laid out (app.topview.TopSectionActionHandler's kind 0).
 */
public final class TopSectionController {
    /** The section's left edge in root coordinates, from its last layout. */
    public float positionX;

    public final void onPositioned(float x) {
        this.positionX = x;
    }
}
