/*
 * Composes a whole button. It resolves defaults, remembers an interaction source and picks enabled
 * or disabled colors from the palette. It then asks ButtonColors for an elevation and calls
 * ButtonSurfaceFactory.surface with a ButtonOverlay as content. All of this runs in a restart
 * group. At the end a ButtonContent block is stored so the scope can replay render with the values
 * it actually used.
 */
package ui;

import graphics.Shape;

import app.ui.error.BandWidthSpecInitializer;

import layouts.Padding;

import runtime.RestartScope;
import runtime.State;

public final class ButtonRenderer {
    public static final void render(functions.Action onClick, uicore.Modifier modifier, boolean enabled, ButtonColors buttonColors, Shape shape, ButtonPalette palette, Padding contentPadding, lambdas.ComposableLambda content, runtime.ComposeScope composer, int changed) {
        runtime.ComposerImpl restartComposer = composer.startRestartGroup(-1084573925);
        // Only onClick, shape and palette are compared; the other slots are filled with constants.
        // Example: an unchanged shape sets 65536 and a changed one sets 131072.
        int dirty = changed | (restartComposer.changedInstance(onClick) ? 4 : 2) | 0xdb0 | (restartComposer.changed(shape) ? 131072 : 65536) | 0x180000
                | (restartComposer.changed(palette) ? 8388608 : 4194304) | 0x6000000;
        boolean isEnabled = true;
        Padding padding;
        // Equality means bit 0 is clear and every three-bit slot holds only its low "same" bit (2,
        // 16, 128, ...). Only then may the group be skipped.
        if (restartComposer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            restartComposer.startDefaults();
            uicore.Modifier baseModifier;
            // Bit 0 with valid defaults means the caller's modifier, enabled and padding are kept.
            // Otherwise modifier becomes Modifier, padding comes from ButtonDefaults, and
            // isEnabled stays true.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                baseModifier = modifier;
                isEnabled = enabled;
                padding = contentPadding;
            } else {
                padding = ButtonDefaults.contentPadding;
                baseModifier = uicore.Modifier.Companion.INSTANCE;
            }
            restartComposer.endDefaults();
            restartComposer.startReplaceGroup(497772480);
            // The interaction source is created once and remembered, so the same instance reaches
            // ButtonColors and the surface on every recomposition.
            Object remembered = restartComposer.rememberedValue();
            Object empty = runtime.ComposeScope.Companion.EMPTY;
            if (remembered == empty) {
                remembered = new interaction.MutableInteractionSource();
                restartComposer.updateRememberedValue(remembered);
            }
            interaction.Preconditions interactionSource = (interaction.Preconditions) remembered;
            restartComposer.end(false);
            int shifted = dirty >> 6;
            palette.getClass();
            restartComposer.startReplaceGroup(-2133647540);
            // Enabled state chooses between palette.contentColor and palette.disabledContentColor.
            // The choice is wrapped in a State that ButtonOverlay reads later.
            long contentValue = isEnabled ? palette.contentColor : palette.disabledContentColor;
            State contentColorState = states.StateHelpers.rememberUpdated(new graphics.ColorValue(contentValue), restartComposer);
            restartComposer.endReplaceGroup();
            Object remembered2 = restartComposer.rememberedValue();
            if (remembered2 == empty) {
                // The semantics callback is remembered once, so the semantics modifier gets the
                // same instance each time.
                remembered2 = new BandWidthSpecInitializer(1);
                restartComposer.updateRememberedValue(remembered2);
            }
            uicore.Modifier semanticModifier = semantics.SemanticsModifiers.semantics(baseModifier, (functions.BooleanCallback) remembered2);
            restartComposer.startReplaceGroup(-655254499);

            long backgroundValue = isEnabled ? palette.backgroundColor : palette.disabledBackgroundColor;

            State backgroundState = states.StateHelpers.rememberUpdated(new graphics.ColorValue(backgroundValue), restartComposer);
            restartComposer.endReplaceGroup();
            long background = ((graphics.ColorValue) backgroundState.getValue()).value;
            graphics.ColorValue contentColorValue = (graphics.ColorValue) contentColorState.getValue();
            modifier = baseModifier;
            // Alpha is forced to 1 here; ButtonOverlay supplies the real alpha separately through
            // the content-alpha local.
            long contentColor = graphics.ColorValue.copyWithAlpha(contentColorValue.value, 1.0F);
            animation.AnimatedValue elevation;
            // Without ButtonColors there is no animated value and the surface gets elevation 0.
            // Each branch has its own replace-group key.
            if (buttonColors == null) {
                restartComposer.startReplaceGroup(498179137);
                restartComposer.end(false);
                elevation = null;
            } else {
                restartComposer.startReplaceGroup(1401543616);
                elevation = buttonColors.colors(isEnabled, interactionSource, restartComposer, 390);
                restartComposer.end(false);
            }
            // The surface flags keep onClick's bits (dirty & 0xe). Shape's bits move from 16–18
            // into the 0x1c00 slot that surface uses for shape. The remaining slots are constants.
            ButtonSurfaceFactory.surface(onClick, semanticModifier, isEnabled, shape, background, contentColor, elevation != null ? ((units.Dimension) elevation.state.getValue()).value : 0, interactionSource, lambdas.ComposableLambdas.remember(-20345758, new ButtonOverlay(contentColorState, padding, content), restartComposer), restartComposer, dirty & 0xe | 0x30000180 | shifted & 0x1c00 | 0x180000);
        } else {
            restartComposer.skipToGroupEnd();
            isEnabled = enabled;
            padding = contentPadding;
        }
        uicore.Modifier finalModifier = modifier;
        // A replay block is stored only when endRestartGroup returns a scope.
        RestartScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ButtonContent(onClick, finalModifier, isEnabled, buttonColors, shape, palette, padding, content, changed);
        }
    }
}
