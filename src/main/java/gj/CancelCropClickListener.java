package gj;

import android.view.View;

import ij.CustomStickerModel;

/** The crop view's cancel button: leaves the crop as it was. */
public final class CancelCropClickListener implements View.OnClickListener {
    private final CropHandler cropHandler;
    private final CustomStickerModel model;

    public CancelCropClickListener(CropHandler cropHandler, CustomStickerModel model) {
        this.cropHandler = cropHandler;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        cropHandler.cancel();
    }
}
