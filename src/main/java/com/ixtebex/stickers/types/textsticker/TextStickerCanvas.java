package com.ixtebex.stickers.types.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws the text sticker made from the typed text, stickerSize pixels square: the text in bold,
 * shrunk to fit the width, on a clear background. bitmap is the sticker as drawn last.
 */
public final class TextStickerCanvas extends FrameLayout {
    public TextStickerController controller;
    public Bitmap bitmap;

    public TextStickerCanvas(Context context) {
        super(context);
    }

    public TextStickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, int size) {
        Bitmap drawn = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3f);
        float width = paint.measureText(text);
        if (width > size * 0.9f) {
            paint.setTextSize(paint.getTextSize() * size * 0.9f / width);
        }
        new Canvas(drawn).drawText(text, size / 2f, (size - paint.ascent() - paint.descent()) / 2f, paint);
        bitmap = drawn;
        setBackground(new BitmapDrawable(getResources(), drawn));
    }
}
