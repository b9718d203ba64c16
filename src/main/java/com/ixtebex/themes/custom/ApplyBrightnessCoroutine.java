package com.ixtebex.themes.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Off the main thread, writes the brightness screen's picture with the brightness its bar shows
 * (each colour channel shifted by (progress - 100) * 255 / 100), then tells the screen on its main
 * thread. A picture that can't be read or written is left as it was.
 */
public final class ApplyBrightnessCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PhotoThemeBrightnessActivity activity;

    public ApplyBrightnessCoroutine(PhotoThemeBrightnessActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        float shift = (activity.binding.brightnessSeekBar.getProgress() - 100) * 255f / 100f;
        Bitmap picture = BitmapFactory.decodeFile(activity.imageFile.getPath());
        if (picture != null) {
            Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0})));
            new Canvas(result).drawBitmap(picture, 0, 0, paint);
            File temp = new File(activity.imageFile.getPath() + ".tmp");
            boolean written;
            try (FileOutputStream out = new FileOutputStream(temp)) {
                written = result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                // The picture stays as it was.
                written = false;
            }
            if (!written || !temp.renameTo(activity.imageFile)) {
                temp.delete();
            }
        }
        activity.runOnUiThread(activity::onBrightnessApplied);
        return Unit.INSTANCE;
    }
}
