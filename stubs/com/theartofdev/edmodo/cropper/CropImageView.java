// Stand-in for the Android Image Cropper library's CropImageView (com.theartofdev.edmodo:
// android-image-cropper), which the package registries here don't serve. An image view that loads
// a picture from a uri, keeps a crop rectangle over it (the whole picture at first) and hands out
// the cropped part; there is no crop window to drag.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    /** Told when a picture asked for with setImageUriAsync has loaded, or failed to. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private OnSetImageUriCompleteListener listener;
    private Bitmap bitmap;
    private final Rect cropRect = new Rect();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.listener = listener;
    }

    /** Loads the picture, then tells the listener from the main thread. */
    public void setImageUriAsync(final Uri uri) {
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap loaded = BitmapFactory.decodeStream(in);
            if (loaded == null) {
                throw new IllegalArgumentException("Not a picture: " + uri);
            }
            bitmap = loaded;
            cropRect.set(0, 0, loaded.getWidth(), loaded.getHeight());
            setImageBitmap(loaded);
        } catch (Exception e) {
            error = e;
        }
        final Exception result = error;
        post(() -> {
            if (listener != null) {
                listener.onSetImageUriComplete(this, uri, result);
            }
        });
    }

    /** The whole loaded picture, in its pixels. */
    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Sets the crop rectangle, kept inside the picture. */
    public void setCropRect(Rect rect) {
        if (bitmap != null && rect != null && cropRect.setIntersect(rect, getWholeImageRect()) == false) {
            cropRect.set(getWholeImageRect());
        }
    }

    public Rect getRotatedCropRect() {
        return bitmap == null ? null : new Rect(cropRect);
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }
}
