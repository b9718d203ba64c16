/*
 * Renders one selectable option row. OptionRow animates the background and text colours between
 * their selected and unselected values and remembers the showIndicator flag and the shrinking text
 * style. It installs a ripple configuration and composes OptionCardContent inside it. When the
 * restart group ends, it registers SettingsRowContent so Compose can call OptionRow again with the
 * same arguments.
 */
package app.navigation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.material.RippleKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import animation.ColorAnimations;

import com.clusterdev.malayalamkeyboard.R;

import graphics.ColorValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.TextStyles;

import ui.Ripples;

public final class OptionRowKt {
    public static final void OptionRow(int icon, String text, Function0 onClick, Modifier modifier, boolean selected, Composer $composer, int changed) {
        // Throws NullPointerException if onClick is null.
        onClick.getClass();
        Composer $composer2 = $composer.startRestartGroup(333995092);
        // Each checked parameter adds a changed or unchanged bit; icon, for example, adds 32 when
        // changed and 16 when not. Modifier is always marked by 0x6000, and text is not compared
        // here.
        int $dirty = changed | ($composer2.changed(icon) ? 32 : 16) | ($composer2.changed(onClick) ? 2048 : 1024) | 0x6000 | ($composer2.changed(selected) ? 131072 : 65536);
        Modifier resultModifier;
        // Skipping needs every masked bit to match the all-unchanged pattern 74898; if selected
        // changed, its 131072 bit leaves the 65536 bit clear and the row recomposes.
        if ((0x12493 & $dirty) != 74898 || !$composer2.getSkipping()) {
            long backgroundColor;
            if (selected) {
                // Separate replace groups per branch keep the slots of the two branches apart when
                // selected flips.
                $composer2.startReplaceGroup(-1153256574);
                backgroundColor = ColorResources_androidKt.colorResource(R.color.home_bottom_nav_bg, $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1153254759);
                $composer2.endReplaceGroup();
                backgroundColor = ColorValue.TRANSPARENT;
            }
            // Animates toward the target over 130 ms with fast-out-slow-in easing, so a selection
            // change fades rather than jumps.
            State bgColor = ColorAnimations.animate(backgroundColor, AnimationSpecKt.tween(130, 0, EasingKt.getFastOutSlowInEasing()), $composer2, 0);
            long textColorValue;
            if (selected) {
                $composer2.startReplaceGroup(-1153250487);
                textColorValue = ColorResources_androidKt.colorResource(R.color.easy_config_v6_green_text, $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1153248455);
                $composer2.endReplaceGroup();
                textColorValue = ColorValue.BLACK;
            }
            State textColor = ColorAnimations.animate(textColorValue, AnimationSpecKt.tween(130, 0, EasingKt.getFastOutSlowInEasing()), $composer2, 0);
            Object $this$cache$iv = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if ($this$cache$iv == empty) {
                // Remembered once, so when ToggleSelectedLambda sets the flag it stays set across
                // recompositions.
                $this$cache$iv = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue($this$cache$iv);
            }
            MutableState showIndicator = (MutableState) $this$cache$iv;
            Object $this$cache$iv2 = $composer2.rememberedValue();
            if ($this$cache$iv2 == empty) {
                // Starts the label at 16 sp; the remembered state keeps any size the label has
                // shrunk to.
                $this$cache$iv2 = SnapshotStateKt.mutableStateOf(TextStyles.of(TextUnitKt.getSp(16)), SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue($this$cache$iv2);
            }
            MutableState textStyle = (MutableState) $this$cache$iv2;
            ProvidableCompositionLocal tokens = RippleKt.getLocalRippleConfiguration();
            long rippleColor = ColorResources_androidKt.colorResource(R.color.ripple_color_for_settings_home, $composer2, 0);
            float rippleAlpha = ColorValue.alphaOf(ColorResources_androidKt.colorResource(R.color.ripple_color_for_settings_home, $composer2, 0));
            // The first three alphas are fixed, and the last comes from the alpha of the ripple
            // colour resource.
            RippleAlpha alphas = new RippleAlpha(0.08F, 0.12F, 0.04F, rippleAlpha);
            CompositionLocalKt.CompositionLocalProvider(tokens.provides(Ripples.style(rippleColor, alphas)), (Function2) ComposableLambdaKt.composableLambda($composer2, 1214156692, true, new OptionCardContent(onClick, bgColor, icon, text, textColor, textStyle, showIndicator)), $composer2, 56);
            // On a full composition the restart lambda gets the default Modifier; on a skip it
            // keeps the modifier it was given.
            resultModifier = Modifier.Companion;
        } else {
            $composer2.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null result means there is no scope to restart, so nothing is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SettingsRowContent(icon, text, onClick, resultModifier, selected, changed));
        }
    }
}
