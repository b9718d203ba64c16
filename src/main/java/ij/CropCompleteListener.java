package ij;

import android.net.Uri;

import app.ui.listeners.IndexedCallbackAdapter;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import gj.CropHandler;

/**
 * The picture a new custom sticker starts from has loaded into the editor's cropper: its first crop
 * (the model's, else the whole picture) becomes the preview; a picture that can't be read closes the
 * screen.
 */
public final class CropCompleteListener implements CropImageView.OnSetImageUriCompleteListener {
    private final CustomStickerPreviewActivity activity;

    public CropCompleteListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        CustomStickerModel cropped = null;
        if (error == null) {
            if (activity.customStickerModel.getCropRect() != null) {
                view.setCropRect(activity.customStickerModel.getCropRect());
            }
            cropped = CropHandler.saveCrop(view, activity.customStickerModel);
        }
        if (cropped == null) {
            vb0.b(R.string.custom_sticker_error);
            activity.finish();
            return;
        }
        new IndexedCallbackAdapter(1, activity).invoke(cropped);
    }
}
