package gj;

import android.view.View;

import ij.CustomStickerModel;

/** The crop view's apply button: crops the model's picture as the cropper shows it. */
public final class ApplyCropClickListener implements View.OnClickListener {
    private final CropHandler cropHandler;
    private final CustomStickerModel model;

    public ApplyCropClickListener(CropHandler cropHandler, CustomStickerModel model) {
        this.cropHandler = cropHandler;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        cropHandler.applyCrop(model);
    }
}
