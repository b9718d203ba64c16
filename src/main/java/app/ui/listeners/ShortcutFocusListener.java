/*
 * Attaches the keyboard's input to the clip dialog's shortcut field while that field holds focus,
 * and detaches it when focus is lost.
 */
package app.ui.listeners;

import android.view.View;

import com.ixtebex.common.ui.KeyboardEditText;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import app.ui.StreamHolder;

public final class ShortcutFocusListener implements View.OnFocusChangeListener {
    public final StreamHolder streams;
    public final ClipboardDialogController controller;

    public ShortcutFocusListener(StreamHolder streamHolder, ClipboardDialogController clipboardDialogController) {
        this.controller = clipboardDialogController;
        this.streams = streamHolder;
    }

    @Override
    public final void onFocusChange(View unused, boolean hasFocus) {
        DeshSoftKeyboard ixteBexService = this.controller.host;
        if (hasFocus) {
            // Unlike the content field, gaining focus here leaves any existing error in place.
            ixteBexService.attachEditText((KeyboardEditText) this.streams.wrappedStream);
            return;
        }
        // Losing focus hands input back to the app's field, the same as the content field does.
        ixteBexService.detachEditText();
    }
}
