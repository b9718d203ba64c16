// Stand-in for ML Kit's WritingArea (ML Kit can't be had here).
package com.google.mlkit.vision.digitalink;

public class WritingArea {
    private final float width;
    private final float height;

    public WritingArea(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
