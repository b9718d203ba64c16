package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.clusterdev.malayalamkeyboard.R;

/**
 * View binding of handwriting_view.xml, the panel the handwritingView lazy view inflates.
 */
public final class HandwritingBinding {
    public final LinearLayout root;
    /** The panel as voice typing hides and shows it: the root view. */
    public final LinearLayout container;
    public final LinearLayout toolbar;
    public final ImageView closeButton;
    public final LinearLayout loadingLayout;
    public final LottieAnimationView progressAnimation;
    public final TextView loadingText;
    public final View downloadLayout;
    public final View errorLayout;
    public final View storageErrorLayout;
    public final View internetErrorLayout;
    public final HandwritingHeader header;

    public HandwritingBinding(LinearLayout root, LinearLayout toolbar, ImageView closeButton, LinearLayout loadingLayout,
            LottieAnimationView progressAnimation, TextView loadingText, View downloadLayout, View errorLayout,
            View storageErrorLayout, View internetErrorLayout) {
        this.root = root;
        this.container = root;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
        this.progressAnimation = progressAnimation;
        this.loadingText = loadingText;
        this.downloadLayout = downloadLayout;
        this.errorLayout = errorLayout;
        this.storageErrorLayout = storageErrorLayout;
        this.internetErrorLayout = internetErrorLayout;
        this.header = new HandwritingHeader(progressAnimation, loadingLayout, downloadLayout, errorLayout, storageErrorLayout,
                internetErrorLayout);
    }

    public static HandwritingBinding bind(View view) {
        return new HandwritingBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.closeButton),
                view.findViewById(R.id.loadingLayout), view.findViewById(R.id.progressAnimation),
                view.findViewById(R.id.loadingText), view.findViewById(R.id.downloadLayout), view.findViewById(R.id.errorLayout),
                view.findViewById(R.id.storageErrorLayout), view.findViewById(R.id.internetErrorLayout));
    }
}
