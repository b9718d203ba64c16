/*
 * Composable for the speaking-mic indicator. Inside a restart group it builds an infinitely
 * repeating keyframe float. It then draws that value on a Canvas, whose modifier is built from
 * topview_icon_size, through a remembered BandWaveDrawer in the theme's micSpeaking color. On exit
 * it gives the restart scope a PhaseCallbackLambda so the group can be recomposed on its own.
 */
package app.ui.error;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.RepeatMode;

import animation.RepeatSpecs;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import androidx.compose.foundation.CanvasKt;

import functions.BooleanCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import theme.ThemeColors;

import androidx.compose.ui.Modifier;

public final class VoiceMicSpeakingKt {
    public static final void VoiceMicSpeaking(Modifier modifier, Composer composeScope, int i) {
        Composer composer = composeScope.startRestartGroup(1009947648);
        // OR-ing with 6 sets bit value 2, so the low two bits are 2 or 3. With i = 0 the body is
        // skipped only when the composer is skipping; with i = 1 it always runs.
        int i1 = i | 6;
        if ((i1 & 3) != 2 || !composer.getSkipping()) {
            long d = g40.d(ThemeColors.palette.micSpeaking.value);
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition("voiceMicSpeaking", composer, 6, 0);
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The arity-0 initializer takes no inputs, so it is stored once in the slot and reused
            // on later runs.
            if (obj == empty) {
                obj = new BandWidthSpecInitializer(0);
                composer.updateRememberedValue(obj);
            }
            BooleanCallback specInitializer = (BooleanCallback) obj;
            KeyframesSpec.KeyframesSpecConfig specBuilder = new KeyframesSpec.KeyframesSpecConfig<>();
            specInitializer.invoke(specBuilder);
            KeyframesSpec bandWidthSpec = new KeyframesSpec<>(specBuilder);
            RepeatMode repeatMode = RepeatMode.Restart;
            // Start and target are both 10. The values in between come from the keyframes, and
            // each cycle restarts from 10.
            State infiniteTransition2 = InfiniteTransitionKt.animateFloat(
                infiniteTransition,
                10.0f,
                10.0f,
                RepeatSpecs.infiniteRepeatable(bandWidthSpec, repeatMode, 0L, 4),
                "bandWidth",
                composer,
                29112, 0);
            float iconSize = tn_2.d(R.dimen.topview_icon_size, composer);
            Modifier.Companion companion = Modifier.Companion;
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.d(companion, iconSize);
            // The drawer is rebuilt only when the State object or the color changes. Changes in
            // the band value need no rebuild, because the drawer reads the State on every draw.
            boolean changed = composer.changed(infiniteTransition2) | composer.changed(d);
            Object g = composer.rememberedValue();
            if (changed || g == empty) {
                BandWaveDrawer bandWaveDrawer = new BandWaveDrawer(d, infiniteTransition2);
                composer.updateRememberedValue(bandWaveDrawer);
                g = bandWaveDrawer;
            }
            // Compose foundation's Canvas: a spacer of the modifier's size that draws the band.
            CanvasKt.Canvas(sizedModifier, (BooleanCallback) g, composer, 0);
            // The restart lambda captures modifier, so after composing it receives
            // Modifier.Companion.
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PhaseCallbackLambda(modifier, i));
        }
    }
}
