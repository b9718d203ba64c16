/*
 * Builds the label inside an option button: a Row holding the option's icon, tinted with the
 * animated text colour, and its text. The text stays hidden until it fits. The remembered
 * ToggleSelectedLambda shrinks the shared text style each time layout overflows and sets
 * showIndicator once it fits, and the remembered DrawIndicatorLambda draws the text only after
 * that flag is set. Both states come from OptionRow, so the shrunk size and the flag outlive this
 * lambda's recompositions.
 */
package app.navigation;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import graphics.ColorTint;
import graphics.ColorValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import ui.TextRenderer;

import updater.Updater;

/**
 * Function3 whose first argument, the row scope, is ignored; the second is the Composer and the
 * third the changed mask.
 */
public final class LabelContent implements Function3 {
    public final MutableState $showIndicator;
    public final MutableState $textStyle;
    public final int $icon;
    public final State $textColor;
    public final String $text;

    public LabelContent(int icon, String str, State textColor, MutableState textStyle, MutableState showIndicator) {
        this.$icon = icon;
        this.$text = str;
        this.$textColor = textColor;
        this.$textStyle = textStyle;
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // Skips only when the changed bits equal 16, meaning nothing changed, and the composer
        // allows skipping.
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier padded = androidx.compose.foundation.layout.e_2.e(modifierCompanion, 8, 0.0F, 2);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            long compoundKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XORing its halves; for
            // 0x0000000500000003 the result is 5 ^ 3 = 6.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A missing applier makes invalidApplier throw, so the throw null after it is not
            // reached in practice.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A fresh composition creates the layout node from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when the node is new or the remembered value differs, so an
            // unchanged key causes no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            Painter painter = PainterResources_androidKt.painterResource(this.$icon, composer, 0);
            State textColor = this.$textColor;
            // The icon tint and the text colour read the same animated state, so icon and text
            // fade together.
            long tint = ColorValue.valueOf(textColor.getValue());
            ColorFilter tintFilter = ColorTint.tint(tint, 5);
            ImageKt.Image(painter, null, androidx.compose.foundation.layout.f_2.d(modifierCompanion, 24), null, null, 0.0F, tintFilter, composer, 432, 56);
            long color = ColorValue.valueOf(textColor.getValue());
            MutableState textStyle = this.$textStyle;
            TextStyle style = (TextStyle) textStyle.getValue();
            Object drawLambda = composer.rememberedValue();
            MutableState showIndicator = this.$showIndicator;
            Object empty = Composer.Companion.getEmpty();
            // Each lambda is created once per slot and remembered; later compositions reuse the
            // first instance, which keeps its captured states.
            if (drawLambda == empty) {
                drawLambda = new DrawIndicatorLambda(showIndicator);
                composer.updateRememberedValue(drawLambda);
            }
            Modifier drawModifier = DrawModifierKt.drawWithContent(modifierCompanion, (Function1) drawLambda);
            Object layoutLambda = composer.rememberedValue();
            if (layoutLambda == empty) {
                layoutLambda = new ToggleSelectedLambda(textStyle, showIndicator);
                composer.updateRememberedValue(layoutLambda);
            }
            Function1 onTextLayout = (Function1) layoutLambda;
            // onTextLayout feeds every layout result back to ToggleSelectedLambda, and style comes
            // from the shared state, so a shrunk style triggers another render.
            TextRenderer.render(this.$text, drawModifier, color, 0L, null, null, 0L, null, 0L, 0, false, 1, 1, onTextLayout, style, composer, 0, 224256, 8184);
            // Closes the node begun by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
