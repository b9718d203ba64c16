/*
 * The arity passed at construction picks the behavior. With 0 it fills a KeyframesSpecConfig for
 * the band animation; any other value calls Properties.assign with 0 on a semantics receiver.
 * VoiceMicSpeaking remembers the arity-0 instance and applies it to a fresh config each time its
 * body runs.
 */
package app.ui.error;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.KeyframesSpec;

import animation.Easings;

import kotlin.Unit;

import functions.BooleanCallback;

import props.Properties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class BandWidthSpecInitializer implements BooleanCallback {
    public final int arity;

    public BandWidthSpecInitializer(int i) {
        this.arity = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                KeyframesSpec.KeyframesSpecConfig animationSpec = (KeyframesSpec.KeyframesSpecConfig) obj;
                animationSpec.setDurationMillis(1000);
                Float valueOf = Float.valueOf(10.0f);
                Easing easing = Easings.BAND_EASING;
                // The keyframes run 10 at 0 ms, 1 at 500 ms and 10 again at 1000 ms. BAND_EASING
                // is attached to the first two keyframes, so it covers both halves, and the end
                // keyframe needs no easing.
                animationSpec.with(animationSpec.at(valueOf, 0), easing);
                animationSpec.with(animationSpec.at(Float.valueOf(1.0f), 500), easing);
                animationSpec.at(valueOf, 1000);
                return Unit.INSTANCE;
            default:
                Properties.assign((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
        }
    }
}
