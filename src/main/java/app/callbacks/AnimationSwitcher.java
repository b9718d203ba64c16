/*
 * On the ready callback, swaps two Lottie views: the shown one becomes VISIBLE and the other GONE,
 * so the other also leaves the layout.
 */
package app.callbacks;

import android.view.View;

import anim.ReadyListener;
import com.airbnb.lottie.LottieAnimationView;

/** Shows and starts the first animation and hides the second one. */
public final class AnimationSwitcher implements ReadyListener {

  public final LottieAnimationView visibleAnimation;
  public final LottieAnimationView hiddenAnimation;

  public AnimationSwitcher(LottieAnimationView visibleAnimation, LottieAnimationView hiddenAnimation) {
    this.visibleAnimation = visibleAnimation;
    this.hiddenAnimation = hiddenAnimation;
  }

  @Override
  public void onReady() {
    this.visibleAnimation.setVisibility(View.VISIBLE);
    this.hiddenAnimation.setVisibility(View.GONE);
    // f is called only after both visibility changes are made.
    this.visibleAnimation.f();
  }
}
