/*
 * Handles editor actions from the clip dialog's shortcut field. On Done it saves through saveClip
 * with the same captured arguments as the Save button.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import id.ClipExtraction;

import app.ui.StreamHolder;

public final class ShortcutEditorActionListener implements TextView.OnEditorActionListener {
    public final ClipboardDialogController controller;
    public final StreamHolder streams;
    public final boolean addNew;
    public final ClipExtraction clip;
    public final boolean showShortcut;
    /**
     * Receives the saved clip; saveClip calls it only after every check passes.
     */
    public final Function1 callback;

    public ShortcutEditorActionListener(ClipboardDialogController clipboardDialogController, StreamHolder streamHolder, boolean z, ClipExtraction clipExtraction, boolean z2, Function1 booleanCallback) {
        this.controller = clipboardDialogController;
        this.streams = streamHolder;
        this.addNew = z;
        this.clip = clipExtraction;
        this.showShortcut = z2;
        this.callback = booleanCallback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            this.controller.saveClip(this.streams, this.addNew, this.clip, this.showShortcut, this.callback);
            // Returning true consumes Done; any other action returns false, so the field handles
            // it as usual.
            return true;
        }
        return false;
    }
}
