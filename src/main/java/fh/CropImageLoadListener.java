package fh;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import gj.CropHandler;

import ij.CustomStickerModel;

/** Tells the crop view that the model's picture has loaded into the cropper. */
public final class CropImageLoadListener implements CropImageView.OnSetImageUriCompleteListener {
    private final CropHandler cropHandler;
    private final CustomStickerModel model;

    public CropImageLoadListener(CropHandler cropHandler, CustomStickerModel model) {
        this.cropHandler = cropHandler;
        this.model = model;
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        cropHandler.onImageLoaded(model, error);
    }
}
