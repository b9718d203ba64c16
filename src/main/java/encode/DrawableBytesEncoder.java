/*
 * Turns a drawable resource into bytes by checking its runtime type. A BitmapDrawable's bitmap is
 * wrapped in a BitmapResource tied to the bitmap pool and compressed by the bitmap encoder, while
 * a GifDrawable's resource goes unchanged to the GIF encoder. Any other drawable yields null, so
 * callers must handle that result.
 */
package encode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import gif.GifDrawable;

import imagedecode.BitmapResource;

import load.ThemeAdapter;

import pool.BitmapPool;

import resource.Resource;

public final class DrawableBytesEncoder implements ResourceEncoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final BitmapJpegEncoder bitmapEncoder;
    public final GifBytesEncoder gifEncoder;

    public DrawableBytesEncoder(BitmapPool bitmapPool, BitmapJpegEncoder bitmapEncoder, GifBytesEncoder gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public final Resource<byte[]> encode(Resource<Drawable> resource, ThemeAdapter options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapResource bitmapResource = BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            // The bitmap encoder recycles this wrapper, not the incoming drawable resource.
            return bitmapEncoder.encode(bitmapResource, options);
        }
        if (drawable instanceof GifDrawable) {
            return gifEncoder.encode(resource, options);
        }
        return null;
    }
}
