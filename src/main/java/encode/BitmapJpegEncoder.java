/*
 * Compresses a bitmap resource into a byte-array resource with the constructor's format and
 * quality (JPEG, 100), recycling the input once its bytes are written.
 */
package encode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.bytes.ByteArrayResource;

import load.ThemeAdapter;

import resource.Resource;

public final class BitmapJpegEncoder implements ResourceEncoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> encode(Resource<Bitmap> resource, ThemeAdapter options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, stream);
        // The stream already holds the compressed bytes, so the bitmap is no longer needed here.
        resource.recycle();
        return new ByteArrayResource(stream.toByteArray());
    }
}
