/*
 * Composes the clickable pill-shaped button for one option. A Box sized to at least the minimum
 * interactive size wraps a Material Button. The button's colours come from the animated background
 * state and the Material palette. Its content is a LabelContent built from the same icon, text,
 * colour and text-style states. The click callback is passed straight to Button.
 */
package app.navigation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.InteractiveComponentSizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import graphics.ColorValue;
import graphics.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import ui.ButtonColorSet;
import ui.ColorPalettes;

import updater.Updater;

public final class OptionCardContent implements Function2 {
    public final MutableState $showIndicator;
    public final MutableState $textStyle;
    public final int $icon;
    public final Function0 $onClick;
    public final String $text;
    /**
     * Animated background colour state from OptionRow, read each composition when building the
     * button colours.
     */
    public final State $textColor;
    public final State $backgroundColor;

    public OptionCardContent(Function0 action, State backgroundColor, int icon, String text, State textColor, MutableState textStyle, MutableState showIndicator) {
        this.$onClick = action;
        this.$backgroundColor = backgroundColor;
        this.$icon = icon;
        this.$text = text;
        this.$textColor = textColor;
        this.$textStyle = textStyle;
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Recomposes unless the changed bits equal 2 and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = Modifier.Companion.then(InteractiveComponentSizeKt.minimumInteractiveComponentSize(Modifier.Companion));
            // Box layout aligned top-start with propagateMinConstraints set to false.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long compoundKey = composer.getCompoundKeyHash();
            // Same 64-bit to int fold as in LabelContent: the high and low halves XORed together.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // New compositions create the node; recompositions reuse it, and endNode below closes
            // it.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the key hash only for a new node or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long background = ColorValue.valueOf(this.$backgroundColor.getValue());
            // 0xe & 1 is 0, so this always takes the animated background colour and the palette
            // primary branch is never chosen.
            long containerColor = (0xe & 1) != 0 ? ColorPalettes.primary(composer.consume(ColorsKt.getLocalColors())) : background;
            // Content colour is picked by contentColorFor against the chosen container colour.
            long contentColor = ColorPalettes.contentColorFor(containerColor, composer, 0);
            ProvidableCompositionLocal paletteLocal = ColorsKt.getLocalColors();
            // Disabled container colour is onSurface at 12% alpha laid over the surface colour.
            long disabledContainerColor = ColorValue.compositeOver(Colors.withAlpha(ColorPalettes.onSurface((androidx.compose.material.Colors) composer.consume(paletteLocal)), 0.12F),
                    ColorPalettes.surface((androidx.compose.material.Colors) composer.consume(paletteLocal)));
            long onSurfaceColor = ColorPalettes.onSurface((androidx.compose.material.Colors) composer.consume(paletteLocal));
            long localContentColor = ColorValue.valueOf(composer.consume(ContentColorKt.getLocalContentColor()));
            if (((androidx.compose.material.Colors) composer.consume(paletteLocal)).isLight()) {
                ColorValue.luminance(localContentColor);
            } else {
                ColorValue.luminance(localContentColor);
            }
            // Disabled content colour is onSurface at 38% alpha.
            long disabledContentColor = Colors.withAlpha(onSurfaceColor, 0.38F);
            ButtonColorSet colors = new ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor);
            // 50 is a percentage of the smaller side, so the corners are fully rounded.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(50);
            // The label is wrapped as a composable lambda under a fixed key so Compose can track
            // and restart it separately from the button.
            ComposableLambda label = ComposableLambdaKt.composableLambda(composer, 1464538462, true, new LabelContent(this.$icon, this.$text, this.$textColor, this.$textStyle, this.$showIndicator));
            // Hands the click callback, shape, colour set and label to Material Button.
            ButtonKt.Button(this.$onClick, null, false, null, null, shape, null, colors, null, (Function3) label, composer, 0, 350);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
