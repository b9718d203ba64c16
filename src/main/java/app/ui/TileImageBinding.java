package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.clusterdev.malayalamkeyboard.R;

/** Binding of a sticker list's item (tile_image): the image, its loading animation and container, the error view and the progress bar shown while the tapped sticker opens. */
public final class TileImageBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final LottieAnimationView loadingAnimation;
    public final View loadingContainer;
    public final View errorView;
    public final ProgressBar progressBar;

    private TileImageBinding(FrameLayout root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.imageView);
        this.loadingAnimation = root.findViewById(R.id.loadingAnimation);
        this.loadingContainer = root.findViewById(R.id.loadingContainer);
        this.errorView = root.findViewById(R.id.errorView);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static TileImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new TileImageBinding((FrameLayout) inflater.inflate(R.layout.tile_image, parent, false));
    }
}
