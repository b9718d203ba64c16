/*
 * Holds the views of a glow stroke layout: the frame root, the animated glow stroke, a Lottie
 * animation view and a title, each set once by the constructor and read directly by callers.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.writingassistant.AnimatedGlowStrokeView;

/** Holder for the glow stroke view binding. */
public final class GlowStrokeBinding {
  public final FrameLayout root;
  public final AnimatedGlowStrokeView glowStroke;
  public final LottieAnimationView animation;
  public final TextView title;

  public GlowStrokeBinding(FrameLayout root, AnimatedGlowStrokeView glowStroke,
      LottieAnimationView animation, TextView title) {
    this.root = root;
    this.glowStroke = glowStroke;
    this.animation = animation;
    this.title = title;
  }
}
