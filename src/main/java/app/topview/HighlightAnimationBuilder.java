package app.topview;

import animation.Easing;
import animation.Easings;
import animation.Keyframe;
import animation.KeyframesSpec;

import core.Unit;
import functions.Callback1;

/** Configures the keyframes of the highlight animation. */
public final class HighlightAnimationBuilder implements Callback1 {
  /**
   * Builds a 1800 ms loop: fade in 0–500 ms, hold opaque 500–800, fade out 800–1400, then
   * transparent until 1800.
   */
  @Override
  public final Object invoke(Object o) {
    KeyframesSpec.Config config = (KeyframesSpec.Config) o;
    config.durationMillis = 1800;
    Float transparent = 0.0F;
    Keyframe start = config.at(transparent, 0);
    Easing easing = Easings.standard;
    start.easing = easing;
    Float opaque = 1.0F;
    config.at(opaque, 500).easing = easing;
    config.at(opaque, 800).easing = easing;
    // No easing is set on this last keyframe. Alpha stays 0 from here to the end of the loop.
    config.at(transparent, 1400);
    return Unit.INSTANCE;
  }
}
