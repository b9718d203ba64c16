package wt;

import java.io.Serializable;

/** Where a text stood on the sticker canvas: its centre, scale and rotation, and the canvas size then. */
public final class ViewTransform implements Serializable {
    public final float centerX;
    public final float centerY;
    public final float scale;
    public final float rotation;
    public final float parentWidth;
    public final float parentHeight;

    public ViewTransform(float centerX, float centerY, float scale, float rotation, float parentWidth,
            float parentHeight) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.rotation = rotation;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }
}
