package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.clusterdev.malayalamkeyboard.R;
import keyboard.KeyboardModel;
import keys.KeyInfo;
import settings.Settings;
import settings.SettingsValues;

/**
 * Draws the keys of a keyboard: a rounded key background, pressed or not, and its label.
 */
public class BaseKeyboardView extends View {
    public KeyboardModel keyboard;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF keyRect = new RectF();
    private final float keyGap;
    private final int keyColor;
    private final int pressedKeyColor;

    /**
     * The key colours come from the keyboard theme of the context the view is inflated in. The view
     * has no background of its own: the input view's theme background, or a photo theme's picture,
     * shows behind the keys.
     */
    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(R.styleable.KeyboardTheme);
        keyColor = colors.getColor(R.styleable.KeyboardTheme_keyBackgroundColor, 0);
        pressedKeyColor = colors.getColor(R.styleable.KeyboardTheme_keyPressedBackgroundColor, 0);
        labelPaint.setColor(colors.getColor(R.styleable.KeyboardTheme_keyLabelColor, 0));
        colors.recycle();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(context.getResources().getDimension(R.dimen.key_label_text_size));
        keyGap = context.getResources().getDimension(R.dimen.config_key_vertical_gap_qwerty) / 2f;
    }

    public KeyboardModel getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(KeyboardModel keyboard) {
        this.keyboard = keyboard;
        requestLayout();
        invalidateAllKeys();
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    public void invalidateKey(KeyInfo key) {
        invalidate(key.x + getPaddingLeft(), key.y + getPaddingTop(), key.x + getPaddingLeft() + key.width,
                key.y + getPaddingTop() + key.height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? keyboard.occupiedWidth + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, keyboard.occupiedHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) {
            return;
        }
        // Labels take the key font size set in the settings.
        SettingsValues values = Settings.getInstance().getCurrent();
        labelPaint.setTextSize(getResources().getDimension(R.dimen.key_label_text_size)
                * (values == null ? 1f : values.keyFontSizeMultiplier));
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        for (KeyInfo key : keyboard.sortedKeys) {
            float left = getPaddingLeft() + key.x;
            float top = getPaddingTop() + key.y;
            keyRect.set(left + keyGap, top + keyGap, left + key.width - keyGap, top + key.height - keyGap);
            keyPaint.setColor(key.pressed ? pressedKeyColor : keyColor);
            // With key borders off, only a pressed key shows its shape.
            if (key.pressed || values == null || values.keyBorder) {
                canvas.drawRoundRect(keyRect, keyGap, keyGap, keyPaint);
            }
            if (key.label != null) {
                // A label wider than its key is drawn smaller, so that it stays on the key.
                float size = labelPaint.getTextSize();
                float fit = keyRect.width() * 0.8f / labelPaint.measureText(key.label);
                labelPaint.setTextSize(size * Math.min(1f, fit));
                canvas.drawText(key.label, keyRect.centerX(),
                        keyRect.centerY() - (metrics.ascent + metrics.descent) / 2f, labelPaint);
                labelPaint.setTextSize(size);
            }
        }
    }
}
