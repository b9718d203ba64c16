package app.navigation;

import animation.ColorAnimations;

import animspec.AnimationSpecs;

import com.clusterdev.malayalamkeyboard.R;

import functions.Action;

import graphics.ColorValue;

import lambdas.ComposableBlocks;

import resources.ColorResources;

import ripple.RippleAlphas;

import runtime.ComposeScope;
import runtime.ComposeScopeImpl;
import runtime.LocalProviders;
import runtime.MutableValueState;
import runtime.ProvidableLocal;
import runtime.ReadableState;
import runtime.RestartScope;

import state.States;

import text.TextStyleSpec;

import ui.RippleStyle;
import ui.Ripples;

import uicore.UiModifier;

import units.ViewFinder;

public final class OptionRowKt {
    /**
     * onClick must be non-null; the getClass call throws at once if it is null.
     */
    public static final void OptionRow(int icon, String text, Action onClick, UiModifier modifier, boolean selected, ComposeScope $composer, int changed) {
        onClick.getClass();
        ComposeScopeImpl $composer2 = $composer.startRestartGroup(333995092);
        // The dirty bits combine the caller's flags with change checks on icon, onClick and
        // selected; the modifier is not checked.
        int $dirty = changed | ($composer2.changedInt(icon) ? 32 : 16) | ($composer2.changed(onClick) ? 2048 : 1024) | 0x6000 | ($composer2.changedBoolean(selected) ? 131072 : 65536);
        UiModifier resultModifier;
        if ($composer2.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            long backgroundColor;
            if (selected) {
                // Each branch gets its own replace group, so switching between selected and
                // unselected does not mix their slots.
                $composer2.startReplaceGroup(-1153256574);
                backgroundColor = ColorResources.color(R.color.home_bottom_nav_bg, $composer2);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-1153254759);
                $composer2.endGroup(false);
                backgroundColor = ColorValue.TRANSPARENT;
            }
            // The background animates over 130 ms whenever selected flips.
            ReadableState bgColor = ColorAnimations.animate(backgroundColor, AnimationSpecs.tween(130, 6, null), $composer2);
            long textColorValue;
            if (selected) {
                $composer2.startReplaceGroup(-1153250487);
                textColorValue = ColorResources.color(R.color.easy_config_v6_green_text, $composer2);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-1153248455);
                $composer2.endGroup(false);
                textColorValue = ColorValue.BLACK;
            }
            ReadableState textColor = ColorAnimations.animate(textColorValue, AnimationSpecs.tween(130, 6, null), $composer2);
            // Remembered once per slot, showIndicator starts false and is flipped by
            // ToggleSelectedLambda.
            Object $this$cache$iv = $composer2.rememberedValue();
            Object empty = ComposeScope.Companion.EMPTY;
            if ($this$cache$iv == empty) {
                $this$cache$iv = States.mutableOf(Boolean.FALSE);
                $composer2.updateRememberedValue($this$cache$iv);
            }
            MutableValueState showIndicator = (MutableValueState) $this$cache$iv;
            Object $this$cache$iv2 = $composer2.rememberedValue();
            if ($this$cache$iv2 == empty) {
                // The style starts at 16 sp; because it is remembered, any shrinking survives
                // recomposition.
                $this$cache$iv2 = States.mutableOf(new TextStyleSpec(0L, ViewFinder.sp(16), null, null, 16777213));
                $composer2.updateRememberedValue($this$cache$iv2);
            }
            MutableValueState textStyle = (MutableValueState) $this$cache$iv2;
            ProvidableLocal tokens = Ripples.LOCAL_CONFIG;
            long rippleColor = ColorResources.color(R.color.ripple_color_for_settings_home, $composer2);
            // The dragged alpha is taken from the ripple color's own alpha; the pressed, focused
            // and hovered alphas are fixed.
            float rippleAlpha = ColorValue.alphaOf(ColorResources.color(R.color.ripple_color_for_settings_home, $composer2));
            RippleAlphas alphas = new RippleAlphas(0.08F, 0.12F, 0.04F, rippleAlpha);
            LocalProviders.provide(tokens.provides(new RippleStyle(rippleColor, alphas)), ComposableBlocks.create(1214156692, new OptionCardContent(onClick, bgColor, icon, text, textColor, textStyle, showIndicator), $composer2), $composer2, 56);
            resultModifier = UiModifier.Companion.INSTANCE;
        } else {
            $composer2.skipToGroupEnd();
            resultModifier = modifier;
        }
        // The scope is null when nothing in this group read state, and then no restart block is
        // needed.
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SettingsRowContent(icon, text, onClick, resultModifier, selected, changed);
        }
    }
}
