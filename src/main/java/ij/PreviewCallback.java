package ij;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/** Callback shared by several screens; {@link #kind} selects what is done with {@link #target}. */
public final class PreviewCallback implements Runnable {
    public final int kind;
    public final Object target;

    public PreviewCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0: the custom sticker screen goes back from the crop view to its preview.
        ((CustomStickerPreviewActivity) target).showPreview();
    }
}
