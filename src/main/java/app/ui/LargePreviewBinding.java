package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/** The status sheet's large preview: the pager and its share, save and done views. */
public final class LargePreviewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final LottieAnimationView doneLottie;
    @NonNull public final DownloadButtonBinding downloadButton;
    @NonNull public final LinearLayout lottieContainer;
    @NonNull public final ShareButtonBinding shareButton;
    @NonNull public final ViewPager2 statusPager;

    public LargePreviewBinding(FrameLayout rootView, LottieAnimationView doneLottie, DownloadButtonBinding downloadButton,
            LinearLayout lottieContainer, ShareButtonBinding shareButton, ViewPager2 statusPager) {
        this.rootView = rootView;
        this.doneLottie = doneLottie;
        this.downloadButton = downloadButton;
        this.lottieContainer = lottieContainer;
        this.shareButton = shareButton;
        this.statusPager = statusPager;
    }
}
