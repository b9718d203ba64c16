/*
 * Holds a header binding, a Lottie animation and title and subtitle text views; the
 * NestedScrollView root is accepted but not kept, and animationView is stored as animation.
 */
package app.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

public final class ScrollViewBinding {

    @NonNull
    public final ButtonBinding header;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public ScrollViewBinding(NestedScrollView rootView, ButtonBinding header, LottieAnimationView animationView, TextView title, TextView subtitle) {
        this.header = header;
        this.animation = animationView;
        this.title = title;
        this.subtitle = subtitle;
    }
}
