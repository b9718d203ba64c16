/*
 * Composable surface body. It builds a modifier chain for a shadowed, clipped, clickable
 * background and emits a box layout node that hosts the content. The theme's elevation overlay
 * tints the background only when the background equals the theme surface color and an overlay is
 * provided. A shadow layer is added only for positive shadow elevation. ButtonSurfaceFactory
 * creates this with the accumulated tonal elevation and the raw shadow elevation.
 */
package ui;

import androidx.compose.material.MinimumInteractiveModifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import graphics.Shape;

import layouts.NodeHelpers;

import nodes.LayoutNode;
import nodes.UiNode;

import runtime.CompositionLocalMap;
import runtime.LocalKey;

public final class ButtonSurface implements functions.Lambda2 {
    public final lambdas.ComposableLambda content;
    public final boolean enabled;
    public final long backgroundColor;
    public final functions.Action onClick;
    public final interaction.Preconditions interactionSource;
    public final float shadowElevation;
    public final float tonalElevation;
    public final Shape shape;
    public final uicore.Modifier modifier;

    public ButtonSurface(uicore.Modifier modifier, Shape shape, long backgroundColor, float tonalElevation, float shadowElevation, interaction.Preconditions interactionSource, boolean enabled, functions.Action onClick, lambdas.ComposableLambda content) {
        this.modifier = modifier;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object obj_arg, Object obj_arg2) {
        runtime.ComposeScope scope = (runtime.ComposeScope) obj_arg;
        int i = ((Number) obj_arg2).intValue();
        if (scope.shouldExecute(i & 1, (i & 3) != 2)) {
            LocalKey localKey = ViewUtils.localKey;
            uicore.Modifier baseModifier = this.modifier.then(MinimumInteractiveModifier.INSTANCE);
            ElevationOverlay overlay = (ElevationOverlay) scope.consume(ElevationLocals.overlay);
            long surfaceColor = ((graphics.ColorValue) ((ThemeColors) scope.consume(ThemeLocals.colors)).surface.getValue()).value;
            long color = this.backgroundColor;
            // Example: a background equal to the surface color, with an overlay present, becomes
            // overlay.apply(color, tonalElevation); any other color is used unchanged. Each branch
            // opens its own replace group.
            if (graphics.ColorValue.equalsValue(color, surfaceColor) && overlay != null) {
                scope.startReplaceGroup(-1124594614);
                color = overlay.apply(color, this.tonalElevation, scope, 0);
                scope.endReplaceGroup();
            } else {
                scope.startReplaceGroup(-1124526507);
                scope.endReplaceGroup();
            }
            long shadowColor = graphics.ShadowDefaults.COLOR;
            // Elevation 0 or below leaves the modifier without a shadow layer.
            if (Float.compare(shadowElevation, 0) > 0) {
                baseModifier = baseModifier.then(new ShadowGraphicsLayerElement(shadowElevation, shape, shadowColor, shadowColor));
            }
            // Mask 7 overrides every argument, so this always returns the shared
            // ButtonStyles.filledColors instance.
            ButtonColorsImpl colors = ButtonStyles.buttonColors(0.0F, 7, 0L, false);
            // Innermost first, the chain is passed with color and shape to one call, then clipped
            // to shape. The result then goes with the interaction source, ripple factory, enabled
            // flag and onClick to the outer call.
            uicore.Modifier modifier = androidx.compose.foundation.e_2.a(drawing.Clipping.clip(androidx.compose.foundation.a_2.a(baseModifier.then(uicore.Modifier.Companion.INSTANCE), color, shape), shape), this.interactionSource, colors, this.enabled, null, this.onClick);
            measure.MeasurePolicy alignment = layouts.BoxPolicies.boxMeasurePolicy(uicore.Alignments.Companion.TOP_START, true);

            runtime.ComposeScope composer = scope;
            int compositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            uicore.Modifier modifier2 = uicore.Materializer.materialize(modifier, composer);
            UiNode.COMPANION.getClass();
            LayoutNode.Factory constructor = UiNode.Companion.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                units.ViewFinder.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            updating.Updater.set(alignment, UiNode.Companion.SET_MEASURE_POLICY, composer);
            updating.Updater.set(localMap, UiNode.Companion.SET_LOCALS, composer);
            UiNode.Companion.KeyHashSetter setCompositeKeyHash = UiNode.Companion.SET_KEY_HASH;
            // The key hash is boxed to compare with the remembered value. It is rewritten only
            // when inserting or when the values differ.
            if (composer.getInserting() || !intrinsics.ErrorLogger.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(compositeKeyHash))) {
                NodeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            updating.Updater.set(modifier2, UiNode.Companion.SET_MODIFIER, composer);
            // Changed flags 0 carry no change information to the content lambda.
            Integer flags = 0;
            content.invoke(composer, flags);
            composer.endNode();
        } else {
            scope.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
