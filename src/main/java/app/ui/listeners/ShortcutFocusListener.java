package app.ui.listeners;

import android.view.View;

import com.ixtebex.common.ui.KeyboardEditText;

import input.InputSession;

import script.EditorState;

import app.events.IxteBexService;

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
        IxteBexService ixteBexService = this.controller.host;
        // Gaining focus routes keyboard input to the shortcut field. Unlike ContentFocusListener,
        // no error is cleared here.
        if (hasFocus) {
            ixteBexService.setFocusedEditText((KeyboardEditText) this.streams.wrappedStream);
            return;
        }
        // Losing focus restarts input on the stored editor, the same as the content field does.
        InputSession inputSession = ixteBexService.inputSession;
        EditorState editorState = inputSession.editorState;
        inputSession.restartInput(editorState.editorInfo, true, editorState.restarting);
    }
}
