package app.navigation;

import core.Unit;

import functions.BooleanCallback;
import functions.Callback3;

import graphics.ColorValue;
import graphics.TintFilter;

import images.ImageRenderer;

import intrinsics.ErrorLogger;

import layout.Arrangements;
import layout.KeyHashes;
import layout.RowPolicies;
import layout.RowPolicy;

import nodes.KeyHashSetter;
import nodes.NodeFactory;
import nodes.UiNode;

import painting.ImagePainter;

import resources.PainterResources;

import runtime.ComposeScope;
import runtime.LocalMap;
import runtime.MutableValueState;
import runtime.ReadableState;

import text.TextStyleSpec;

import ui.TextRenderer;

import uicore.Alignments;
import uicore.Modifiers;
import uicore.UiModifier;

import units.ViewFinder;

import updates.Updater;

/**
 * This is the button label: a row holding a 24-unit icon and a single text, vertically centered.
 */
public final class LabelContent implements Callback3 {
    public final MutableValueState $showIndicator;
    public final MutableValueState $textStyle;
    public final int $icon;
    public final ReadableState $textColor;
    public final String $text;

    public LabelContent(int icon, String str, ReadableState textColor, MutableValueState textStyle, MutableValueState showIndicator) {
        this.$icon = icon;
        this.$text = str;
        this.$textColor = textColor;
        this.$textStyle = textStyle;
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composer = (ComposeScope) obj2;
        int changed = (Integer) obj3;
        // This follows the same skip rule as the card, but tests bits 0x11 against 16.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            UiModifier.Companion modifierCompanion = UiModifier.Companion.INSTANCE;
            UiModifier padded = androidx.compose.foundation.layout.e_2.e(modifierCompanion, 8, 0.0F, 2);
            RowPolicy measurePolicy = RowPolicies.create(Arrangements.START, Alignments.Companion.CENTER_VERTICALLY, composer, 48);
            long compoundKey = composer.compoundKey();
            // The 64-bit key is folded into 32 bits, the same way as in OptionCardContent.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(padded, composer);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNode.Companion.NODE_FACTORY;
            if (composer.applier() == null) {
                ViewFinder.invalidApplier();
                throw null;
            }
            // Must stay paired with the endNode call at the end of this branch.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, UiNode.Companion.SET_MEASURE_POLICY, composer);
            Updater.set(localMap, UiNode.Companion.SET_LOCAL_MAP, composer);
            KeyHashSetter setKeyHash = UiNode.Companion.SET_KEY_HASH;
            if (composer.isInserting() || !ErrorLogger.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, UiNode.Companion.SET_MODIFIER, composer);
            ImagePainter painter = PainterResources.painter(this.$icon, composer);
            ReadableState textColor = this.$textColor;
            // The icon tint reads the same animated color as the text, so both fade together.
            long tint = ((ColorValue) textColor.getValue()).value;
            TintFilter tintFilter = new TintFilter(tint, 5);
            ImageRenderer.render(painter, null, androidx.compose.foundation.layout.f_2.d(modifierCompanion, 24), null, null, 0.0F, tintFilter, composer, 432, 56);
            long color = ((ColorValue) textColor.getValue()).value;
            MutableValueState textStyle = this.$textStyle;
            TextStyleSpec style = (TextStyleSpec) textStyle.getValue();
            // Remembered values are read in slot order; the draw lambda and the layout lambda must
            // keep this order, or each would receive the other's object.
            Object drawLambda = composer.rememberedValue();
            MutableValueState showIndicator = this.$showIndicator;
            Object empty = ComposeScope.Companion.EMPTY;
            // Created only once per slot; it keeps a reference to the same showIndicator state
            // that OptionRow remembered.
            if (drawLambda == empty) {
                drawLambda = new DrawIndicatorLambda(showIndicator);
                composer.updateRememberedValue(drawLambda);
            }
            // This draw modifier hides the text until showIndicator becomes true.
            UiModifier drawModifier = androidx.compose.ui.draw.a_2.c((BooleanCallback) drawLambda);
            Object layoutLambda = composer.rememberedValue();
            if (layoutLambda == empty) {
                // On each text layout this either shrinks the style, which triggers another
                // layout, or sets showIndicator.
                layoutLambda = new ToggleSelectedLambda(textStyle, showIndicator);
                composer.updateRememberedValue(layoutLambda);
            }
            BooleanCallback onTextLayout = (BooleanCallback) layoutLambda;
            TextRenderer.render(this.$text, drawModifier, color, 0L, null, null, 0L, null, 0L, 0, false, 1, 1, onTextLayout, style, composer, 0, 224256, 8184);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
