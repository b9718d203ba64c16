package com.ixtebex.keyboard.view.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the theme's key-press effects over the keyboard view it is linked to. clear drops every
 * effect still on screen, as when another page covers the keyboard.
 */
public final class EffectRenderView extends View {
    public View keyboardView;

    public EffectRenderView(Context context) {
        super(context);
    }

    public EffectRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setKeyboardView(View keyboardView) {
        this.keyboardView = keyboardView;
    }

    public final void clear() {
        clearAnimation();
        invalidate();
    }
}
