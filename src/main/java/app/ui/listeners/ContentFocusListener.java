/*
 * Routes keyboard input to the clip dialog's content field while that field holds focus. Gaining
 * focus clears any error left on the shortcut field and attaches the content field to the host;
 * losing focus detaches it.
 */
package app.ui.listeners;

import android.view.View;

import com.ixtebex.common.ui.KeyboardEditText;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import app.ui.StreamHolder;

public final class ContentFocusListener implements View.OnFocusChangeListener {
    public final ClipboardDialogController controller;
    public final StreamHolder streams;

    public ContentFocusListener(StreamHolder streams, ClipboardDialogController controller) {
        this.streams = streams;
        this.controller = controller;
    }

    @Override
    public final void onFocusChange(View unused, boolean hasFocus) {
        DeshSoftKeyboard ixteBexService = this.controller.host;
        if (hasFocus) {
            StreamHolder streamHolder = this.streams;
            ((KeyboardEditText) streamHolder.wrappedStream).setError(null);
            ixteBexService.attachEditText((KeyboardEditText) streamHolder.outerStream);
        } else {
            ixteBexService.detachEditText();
        }
    }
}
