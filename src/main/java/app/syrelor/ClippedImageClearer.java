/*
 * Release callback for the thumbnail's AndroidView in SyreLorViews.clipThumbnail: it asks Glide to
 * clear whatever request is bound to the ClippedImageView.
 */
package app.syrelor;

import com.bumptech.glide.Glide;
import com.ixtebex.common.ui.ClippedImageView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClippedImageClearer implements Function1 {
    @Override
    public final Object invoke(Object view) {
        ClippedImageView imageView = (ClippedImageView) view;
        // getClass() only null-checks the view.
        imageView.getClass();
        com.bumptech.glide.RequestManager manager = Glide.with(imageView);
        manager.getClass();
        manager.clear(imageView);
        return Unit.INSTANCE;
    }
}
