package app.syrelor;

import com.ixtebex.common.ui.ClippedImageView;

import nu.Function1;

import zt.Unit;

/**
 * Release callback for the thumbnail view: it hands the view to Glide's request manager to be
 * cleared.
 */
public final class ClippedImageClearer implements Function1 {
    @Override
    public final Object invoke(Object view) {
        ClippedImageView imageView = (ClippedImageView) view;
        imageView.getClass();
        com.bumptech.glide.n_2 manager = com.bumptech.glide.c_2.f(imageView);
        manager.getClass();
        manager.e(new com.bumptech.glide.n_2.b(imageView));
        return Unit.INSTANCE;
    }
}
