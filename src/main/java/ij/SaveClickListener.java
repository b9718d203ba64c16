package ij;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.customsticker.preview.CustomStickerAddedToastActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stickerload.StickerLoaderConfig;

/**
 * The custom sticker screen's save button: the canvas, picture and texts, is drawn at sticker size
 * (512 x 512) into the keyboard's sticker folder, which the sticker loader offers from its next
 * refresh; the "added" toast shows and the screen closes.
 */
public final class SaveClickListener implements View.OnClickListener {
    private static final int STICKER_SIZE = 512;

    private final CustomStickerPreviewActivity activity;

    public SaveClickListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View canvasView = activity.binding.llContent.photoEditorView;
        Bitmap sticker = Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sticker);
        if (canvasView.getWidth() > 0 && canvasView.getHeight() > 0) {
            canvas.scale(STICKER_SIZE / (float) canvasView.getWidth(), STICKER_SIZE / (float) canvasView.getHeight());
        }
        canvasView.draw(canvas);
        File stickerDir = new StickerLoaderConfig(activity).stickerDir;
        stickerDir.mkdirs();
        File stickerFile = new File(stickerDir, "custom_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(stickerFile)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            vb0.b(R.string.custom_sticker_error);
            return;
        }
        activity.startActivity(new Intent(activity, CustomStickerAddedToastActivity.class));
        activity.finish();
    }
}
