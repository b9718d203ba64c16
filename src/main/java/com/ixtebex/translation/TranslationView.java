package com.ixtebex.translation;

import android.content.Context;
import android.content.res.TypedArray;
import android.inputmethodservice.InputMethodService;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.clusterdev.malayalamkeyboard.R;

import theme.ViewInflater;
import translate.TranslationController;

/**
 * Holds the translation bar over the top section. Its content (the lazyLayout attribute) is
 * inflated by viewInflater only when translation is opened.
 */
public final class TranslationView extends FrameLayout {
    public final ViewInflater viewInflater;
    public TranslationController controller;
    public InputMethodService service;

    public TranslationView(Context context) {
        this(context, null);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LazyView);
        this.viewInflater = new ViewInflater(context, array.getResourceId(0, 0));
        array.recycle();
    }
}
