/*
 * Acts as a one-argument callback whose type picks the action. Type 0 is the clip dialog's close
 * callback, and any other type swaps in a new sticker preview. target and the argument must match
 * the type, or a cast throws ClassCastException.
 */
package app.ui.listeners;

import android.widget.LinearLayout;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ij.CustomStickerModel;

/** Callback shared by several screens; {@link #type} selects what is done with {@link #target}. */
public final class IndexedCallbackAdapter implements Function1<Object, Object> {
    public final int type;
    public final Object target;

    public IndexedCallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ClipboardDialogController clipboardDialogController = (ClipboardDialogController) obj2;
                ((LinearLayout) obj).getClass();
                clipboardDialogController.host.onDialogClosed();
                return Unit.INSTANCE;
            default:
                CustomStickerPreviewActivity customStickerPreviewActivity = (CustomStickerPreviewActivity) obj2;
                CustomStickerModel customStickerModel = (CustomStickerModel) obj;
                int i2 = CustomStickerPreviewActivity.DEFAULT_VALUE;
                customStickerModel.getClass();
                // The old preview is cleared before the model is replaced, and then the new model
                // is shown.
                customStickerPreviewActivity.clearPreview();
                customStickerPreviewActivity.customStickerModel = customStickerModel;
                customStickerPreviewActivity.showPreview();
                return Unit.INSTANCE;
        }
    }
}
