package app.ui.listeners;

import android.view.View;

import checks.ErrorLogger;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardOrSettingsAction;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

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
        int i = this.type;
        Object obj = this.target;
        // Target types by case: 0 takes a ClipboardDialogController, 1 a ClipboardActionListener,
        // 2 a CustomStickerPreviewActivity, and any other value a StatusPreviewView. A wrong
        // pairing throws ClassCastException.
        switch (i) {
            case 0:
                ((ClipboardDialogController) obj).controller.dismissDialog();
                return;
            case 1:
                ClipboardActionListener clipboardActionListener = (ClipboardActionListener) obj;
                int i2 = ClipboardView.DEFAULT_VALUE;
                clipboardActionListener.clipDialog.showClipDialog(true, null, true, new ClipboardOrSettingsAction(0, clipboardActionListener));
                return;
            case 2:
                CustomStickerPreviewActivity customStickerPreviewActivity = (CustomStickerPreviewActivity) obj;
                int i3 = CustomStickerPreviewActivity.DEFAULT_VALUE;
                customStickerPreviewActivity.handleCloseClick();
                return;
            default:
                // Type 3 takes a StatusPreviewView.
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
}
