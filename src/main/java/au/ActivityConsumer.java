package au;

import androidx.core.util.Consumer;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/** Consumer shared by several screens; {@link #kind} selects what is done with {@link #target}. */
public final class ActivityConsumer implements Consumer<Boolean> {
    public final int kind;
    public final Object target;

    public ActivityConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Boolean loading) {
        // Kind 1: the custom sticker screen shows its loading overlay while the crop is worked.
        CustomStickerPreviewActivity activity = (CustomStickerPreviewActivity) target;
        if (loading) {
            activity.showContainer();
        } else {
            activity.clearPreview();
        }
    }
}
