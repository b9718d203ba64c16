package gj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.core.util.Consumer;

import app.ui.CropLayoutBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;
import com.theartofdev.edmodo.cropper.CropImageView;

import ij.CustomStickerModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * The custom sticker screen's crop view: shows the picture to crop once loaded, and on apply saves
 * the cropped part as the new preview and hands on the model with it; cancel goes back.
 */
public final class CropHandler {
    public final CropLayoutBinding binding;
    private final Runnable onCancel;
    private final Consumer<Boolean> onLoading;
    private final Function1 onCropped;

    public CropHandler(CropLayoutBinding binding, Runnable onCancel, Consumer<Boolean> onLoading, Function1 onCropped) {
        this.binding = binding;
        this.onCancel = onCancel;
        this.onLoading = onLoading;
        this.onCropped = onCropped;
    }

    /** The picture is loaded into the cropper: the model's last crop is set on it and the crop view shown. */
    public void onImageLoaded(CustomStickerModel model, Exception error) {
        onLoading.accept(Boolean.FALSE);
        if (error != null) {
            vb0.b(R.string.custom_sticker_error);
            onCancel.run();
            return;
        }
        Rect cropRect = model.getCropRect();
        if (cropRect != null) {
            binding.ivCrop.setCropRect(cropRect);
        }
        binding.cropLayout.setVisibility(View.VISIBLE);
    }

    public void applyCrop(CustomStickerModel model) {
        onLoading.accept(Boolean.TRUE);
        CustomStickerModel cropped = saveCrop(binding.ivCrop, model);
        onLoading.accept(Boolean.FALSE);
        if (cropped == null) {
            vb0.b(R.string.custom_sticker_error);
            return;
        }
        binding.cropLayout.setVisibility(View.GONE);
        onCropped.invoke(cropped);
    }

    public void cancel() {
        binding.cropLayout.setVisibility(View.GONE);
        onCancel.run();
    }

    /**
     * Writes the cropper's cropped part to the custom stickers' temp folder and gives the model with
     * it as the preview and the crop kept; null when there is nothing to crop or it can't be written.
     */
    public static CustomStickerModel saveCrop(CropImageView cropImageView, CustomStickerModel model) {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            return null;
        }
        Context context = cropImageView.getContext();
        File tempDir = new File(new File(context.getFilesDir(), "custom_stickers"), "temp");
        tempDir.mkdirs();
        File preview = new File(tempDir, "preview_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(preview)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        CustomStickerModel.Builder builder = new CustomStickerModel.Builder(model);
        builder.previewPath = preview.getPath();
        builder.cropRect = cropImageView.getRotatedCropRect();
        return builder.build();
    }
}
