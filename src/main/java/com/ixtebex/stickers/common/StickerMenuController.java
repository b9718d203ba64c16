package com.ixtebex.stickers.common;

import android.content.Context;

import com.ixtebex.keyboard.DeshSoftKeyboard;

/**
 * The sticker screen's controller in the keyboard: the keyboard service that shows the screen, and
 * the context its screens are started from.
 */
public final class StickerMenuController {
    public final DeshSoftKeyboard keyboardService;
    public final Context context;

    public StickerMenuController(DeshSoftKeyboard keyboardService) {
        this.keyboardService = keyboardService;
        this.context = keyboardService;
    }
}
