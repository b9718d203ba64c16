package wt;

import java.io.Serializable;

/** A sticker text's background and font colours. */
public final class ColorCombo implements Serializable {
    public final int backgroundColor;
    public final int fontColor;

    public ColorCombo(int backgroundColor, int fontColor) {
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }
}
