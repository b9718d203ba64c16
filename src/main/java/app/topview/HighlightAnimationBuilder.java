/*
 * Fills in one 1800 ms alpha cycle: it fades from 0 to 1 by 500 ms, holds at 1 until 800 ms, fades
 * back to 0 by 1400 ms and stays at 0 for the last 400 ms.
 */
package app.topview;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Configures the keyframes of the highlight animation. */
public final class HighlightAnimationBuilder implements Function1 {
  @Override
  public final Object invoke(Object o) {
    KeyframesSpec.KeyframesSpecConfig config = (KeyframesSpec.KeyframesSpecConfig) o;
    config.setDurationMillis(1800);
    Float transparent = 0.0F;
    KeyframesSpec.KeyframeEntity start = config.at(transparent, 0);
    Easing easing = EasingKt.getFastOutSlowInEasing();
    // Each with() sets the easing of the segment that starts at that keyframe, so the fade-in,
    // hold and fade-out all use fast-out-slow-in.
    config.with(start, easing);
    Float opaque = 1.0F;
    config.with(config.at(opaque, 500), easing);
    config.with(config.at(opaque, 800), easing);
    config.at(transparent, 1400);
    return Unit.INSTANCE;
  }
}
