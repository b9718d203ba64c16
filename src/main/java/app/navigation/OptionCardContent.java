package app.navigation;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g90;
import com.google.android.gms.internal.mlkit_vision_digital_ink.w_2;

import core.Unit;

import functions.Action;
import functions.Callback2;

import graphics.ColorValue;

import intrinsics.ErrorLogger;

import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;

import layout.BoxPolicies;
import layout.KeyHashes;

import measure.ListUtils;

import nodes.KeyHashSetter;
import nodes.NodeElement;
import nodes.NodeFactory;
import nodes.UiNode;

import runtime.ComposeScope;
import runtime.LocalMap;
import runtime.MutableValueState;
import runtime.ReadableState;
import runtime.StaticLocal;

import shapes.RoundedShape;
import shapes.Shapes;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.DefaultButtonColors;
import ui.ColorPalette;
import ui.ColorPalettes;
import ui.ContentColors;

import uicore.Alignments;
import uicore.Modifiers;
import uicore.UiModifier;

import units.ViewFinder;

import updates.Updater;

/**
 * This is the card body passed from OptionRow: a box holding a pill-shaped button whose label is a
 * LabelContent.
 */
public final class OptionCardContent implements Callback2 {
    public final MutableValueState $showIndicator;
    public final MutableValueState $textStyle;
    public final int $icon;
    public final Action $onClick;
    public final String $text;
    public final ReadableState $textColor;
    public final ReadableState $backgroundColor;

    public OptionCardContent(Action action, ReadableState backgroundColor, int icon, String text, ReadableState textColor, MutableValueState textStyle, MutableValueState showIndicator) {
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
        ComposeScope composer = (ComposeScope) obj;
        int changed = (Integer) obj2;
        // Body is skipped when the changed bits say nothing changed and skipping is allowed.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier modifier = w_2.a((NodeElement) g90.c(), UiModifier.Companion.INSTANCE);
            ListUtils measurePolicy = BoxPolicies.policyFor(Alignments.Companion.TOP_START, false);
            long compoundKey = composer.compoundKey();
            // This folds the 64-bit compound key into 32 bits by XOR of its halves; for example,
            // key 0x0000000100000002 gives 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(modifier, composer);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNode.Companion.NODE_FACTORY;
            if (composer.applier() == null) {
                ViewFinder.invalidApplier();
                throw null;
            }
            // Starting the node must be paired with the endNode call below, or the group structure
            // goes out of balance.
            composer.startReusableNode();
            // A new node is created on first composition; on later passes the existing node is
            // reused.
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, UiNode.Companion.SET_MEASURE_POLICY, composer);
            Updater.set(localMap, UiNode.Companion.SET_LOCAL_MAP, composer);
            KeyHashSetter setKeyHash = UiNode.Companion.SET_KEY_HASH;
            // The key hash is written again only on insert or when it differs from the remembered
            // one.
            if (composer.isInserting() || !ErrorLogger.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, UiNode.Companion.SET_MODIFIER, composer);
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long background = ((ColorValue) this.$backgroundColor.getValue()).value;
            // The container color follows the animated background passed in by OptionRow.
            long containerColor = (0xe & 1) != 0 ? ((ColorValue) ((ColorPalette) composer.consume(ColorPalettes.LOCAL)).primary.getValue()).value : background;
            long contentColor = ColorPalettes.contentColorFor(containerColor, composer);
            StaticLocal paletteLocal = ColorPalettes.LOCAL;
            // The disabled container color is built from onSurface at 12% alpha and the surface
            // color.
            long disabledContainerColor = g40.f(ColorValue.withAlpha(((ColorValue) ((ColorPalette) composer.consume(paletteLocal)).onSurface.getValue()).value, 0.12F),
                    ((ColorValue) ((ColorPalette) composer.consume(paletteLocal)).surface.getValue()).value);
            long onSurfaceColor = ((ColorValue) ((ColorPalette) composer.consume(paletteLocal)).onSurface.getValue()).value;
            long localContentColor = ((ColorValue) composer.consume(ContentColors.LOCAL)).value;
            if (((ColorPalette) composer.consume(paletteLocal)).isLight()) {
                g40.g(localContentColor);
            } else {
                g40.g(localContentColor);
            }
            // Disabled content is onSurface at 38% alpha.
            long disabledContentColor = ColorValue.withAlpha(onSurfaceColor, 0.38F);
            DefaultButtonColors colors = new DefaultButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, null);
            // At 50% corner rounding, the short sides of the button become full half-circles.
            RoundedShape shape = Shapes.roundedPercent(50);
            ComposableBlock label = ComposableBlocks.create(1464538462, new LabelContent(this.$icon, this.$text, this.$textColor, this.$textStyle, this.$showIndicator), composer);
            // Compose material's Button; modifier, enabled, interaction source, elevation, border and
            // content padding take their defaults (mask 350).
            ButtonKt.Button(this.$onClick, null, false, null, null, shape, null, colors, null, label, composer, 805330944, 350);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
