package com.example.samplestickerapp.stickermaker.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatEditText;

import wt.ColorCombo;
import wt.TextEffect;

/** A text on the custom sticker canvas, with its font (by index), colours, size and effect. */
public final class StickerEditText extends AppCompatEditText {
    private static final Typeface[] FONTS = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF,
            Typeface.MONOSPACE};

    private int typefaceIndex;
    private ColorCombo colorCombo;
    private TextEffect style;
    private float textSizeSp;

    public StickerEditText(Context context) {
        super(context);
    }

    public void setTypefaceFromIndex(int index) {
        typefaceIndex = index;
        setTypeface(FONTS[Math.floorMod(index, FONTS.length)]);
    }

    public void setColorCombo(ColorCombo colors) {
        colorCombo = colors;
        if (colors != null) {
            setBackgroundColor(colors.backgroundColor);
            setTextColor(colors.fontColor);
        }
    }

    public void setStyle(TextEffect effect) {
        style = effect;
        if (effect == TextEffect.SHADOW) {
            setShadowLayer(4.0F, 2.0F, 2.0F, Color.argb(128, 0, 0, 0));
        } else {
            setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
        }
    }

    @Override
    public void setTextSize(float size) {
        textSizeSp = size;
        super.setTextSize(size);
    }

    public int getTypefaceIndex() {
        return typefaceIndex;
    }

    public ColorCombo getColorCombo() {
        return colorCombo;
    }

    public TextEffect getStyle() {
        return style;
    }

    public float getTextSizeSp() {
        return textSizeSp;
    }
}
