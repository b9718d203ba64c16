package com.google.gson.internal;

import android.view.View;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerController;
import com.ixtebex.writingassistant.WritingAssistantScreen;
import keyboard.inputview.KeyboardViewController;
import vellabex.viewholders.TextStickerPreviewClickListener;
import views.InflateListener;

/**
 * The input view's inflate listeners that R8 merged into one class, told apart by kind: 1 the
 * writing assistant page, 2 the review prompt, 3 the text sticker canvas. The review prompt and
 * the canvas are reached by their controllers through their lazy views, so only the writing
 * assistant page is joined here: its presenter is the service's writing assistant.
 */
public final class b implements InflateListener {
    public final int kind;
    public final Object target;

    public b(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInflated(View view) {
        if (this.kind == 1) {
            ((WritingAssistantScreen) view).controller = ((KeyboardViewController) this.target).service.writingAssistantController;
        } else if (this.kind == 3) {
            TextStickerCanvas canvas = (TextStickerCanvas) view;
            canvas.controller = (TextStickerController) this.target;
            canvas.setOnClickListener(new TextStickerPreviewClickListener(this.target, 1, canvas));
        }
    }
}
