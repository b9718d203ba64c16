package app.ui.listeners;

import android.view.View;

import checks.ErrorLogger;

import app.media.StatusPreviewView;

import downloadstatus.StatusController;

/**
 * Click listener shared by several screens; {@link #type} selects what is done with {@link #target};
 * type 3 (the status sheet's back button) closes the sheet.
 */
public final class ClipboardDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClipboardDialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Type 3 takes a StatusPreviewView. A wrong pairing throws ClassCastException.
        StatusController statusController = ((StatusPreviewView) obj).controller;
        // A missing controller is reported, then throw null raises NullPointerException,
        // so hideDialog never runs on an unset controller.
        if (statusController == null) {
            ErrorLogger.throwUninitialized("controller");
            throw null;
        }
        statusController.hideDialog();
    }
}
