/*
 * Handles two kinds of close click. Type 0 cancels the clip dialog through its listener's
 * dismissDialog; any other type calls the sticker preview screen's close handler.
 */
package app.ui.listeners;

import android.view.View;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/** Click listener shared by several screens; {@link #type} selects what is done with {@link #target}. */
public final class StickerPreviewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public StickerPreviewClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ClipboardDialogController) obj).controller.dismissDialog();
                return;
            default:
                // For these types target must be a CustomStickerPreviewActivity, or the cast
                // throws ClassCastException.
                CustomStickerPreviewActivity customStickerPreviewActivity = (CustomStickerPreviewActivity) obj;
                int i2 = CustomStickerPreviewActivity.DEFAULT_VALUE;
                customStickerPreviewActivity.handleCloseClick();
                return;
        }
    }
}
