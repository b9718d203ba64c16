package ij;

import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * A custom sticker being made: the picture it starts from, the part of it cropped (null: none yet)
 * and the file of the cropped preview (null until the first crop).
 */
public final class CustomStickerModel implements Serializable {
    public final String imageUri;
    public final String previewPath;
    private final int[] crop;

    public CustomStickerModel(String imageUri) {
        this(imageUri, null, null);
    }

    private CustomStickerModel(String imageUri, String previewPath, Rect cropRect) {
        this.imageUri = imageUri;
        this.previewPath = previewPath;
        this.crop = cropRect == null ? null : new int[] {cropRect.left, cropRect.top, cropRect.right, cropRect.bottom};
    }

    public Uri getPreviewUri() {
        return previewPath == null ? null : Uri.fromFile(new File(previewPath));
    }

    public Rect getCropRect() {
        return crop == null ? null : new Rect(crop[0], crop[1], crop[2], crop[3]);
    }

    /** A copy of a model with some of its values changed. */
    public static final class Builder {
        public String imageUri;
        public String previewPath;
        public Rect cropRect;

        public Builder(CustomStickerModel model) {
            this.imageUri = model.imageUri;
            this.previewPath = model.previewPath;
            this.cropRect = model.getCropRect();
        }

        public CustomStickerModel build() {
            return new CustomStickerModel(imageUri, previewPath, cropRect);
        }
    }
}
