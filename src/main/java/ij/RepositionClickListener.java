package ij;

import android.view.View;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/** The custom sticker screen's reposition button: crops the picture again. */
public final class RepositionClickListener implements View.OnClickListener {
    private final CustomStickerPreviewActivity activity;

    public RepositionClickListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCrop();
    }
}
