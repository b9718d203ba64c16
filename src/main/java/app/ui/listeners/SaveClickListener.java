/*
 * Runs saveClip for the clip dialog's Save button. It passes on the arguments captured when
 * showClipDialog built the dialog, so every check and the callback happen there.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

import id.ClipExtraction;

import app.ui.StreamHolder;

public final class SaveClickListener implements View.OnClickListener {
    public final ClipboardDialogController controller;
    public final StreamHolder streams;
    /**
     * Holds showClipDialog's z: true when adding a new clip.
     */
    public final boolean addNew;
    public final ClipExtraction clip;
    /**
     * Holds z2: whether the shortcut field is shown and read.
     */
    public final boolean showShortcut;
    public final Function1 callback;

    public SaveClickListener(ClipboardDialogController clipboardDialogController, StreamHolder streamHolder, boolean z, ClipExtraction clipExtraction, boolean z2, Function1 booleanCallback) {
        this.controller = clipboardDialogController;
        this.streams = streamHolder;
        this.addNew = z;
        this.clip = clipExtraction;
        this.showShortcut = z2;
        this.callback = booleanCallback;
    }

    @Override
    public final void onClick(View unused) {
        boolean z = this.showShortcut;
        Function1 booleanCallback = this.callback;
        this.controller.saveClip(this.streams, this.addNew, this.clip, z, booleanCallback);
    }
}
