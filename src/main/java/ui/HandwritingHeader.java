package ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The handwriting panel's header (its toolbar) with the loading, download and error notes it shows.
 */
public final class HandwritingHeader {
    public final LottieAnimationView progressAnimation;
    public final View[] notes;

    public HandwritingHeader(LottieAnimationView progressAnimation, View... notes) {
        this.progressAnimation = progressAnimation;
        this.notes = notes;
    }

    /** Stops the progress animation and hides every note, as when another input takes over. */
    public void reset() {
        progressAnimation.cancelAnimation();
        for (View note : notes) {
            note.setVisibility(View.GONE);
        }
    }
}
