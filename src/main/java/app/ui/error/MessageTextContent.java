/*
 * Composable content for a clickable box holding one line of text. The caller's modifier is
 * extended with f_2.b and e_2.e, clipped, filled with the textColor field and handed to d6.j.c
 * together with onRetry. A centered box node then holds text drawn by n0.m_2.b in fontColor at 14
 * sp, medium weight. The field names matter here: textColor is the box fill and fontColor is the
 * glyph color.
 */
package app.ui.error;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import updater.Updater;

import text.TextStyles;

/**
 * The two long fields are packed color values read at draw time. text must be set for n0.m_2.b.
 */
public final class MessageTextContent implements Function2 {
        public final Modifier modifier;
        public final long textColor;
        public final Function0 onRetry;
        public final long fontColor;
        public final String text;

        public MessageTextContent(Modifier modifier, long textColor, Function0 onRetry, long fontColor, String text) {
            this.modifier = modifier;
            this.textColor = textColor;
            this.onRetry = onRetry;
            this.fontColor = fontColor;
            this.text = text;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int intValue = (Integer) obj2;
            // The content is composed unless bits 0-1 equal 2, meaning the caller reports nothing
            // changed, and the composer allows skipping.
            if ((intValue & 3) != 2 || !composer.getSkipping()) {
                Modifier fillElement = androidx.compose.foundation.layout.f_2.b;
                // So far the chain is: the caller's modifier, then f_2.b, then e_2.e with 0.0f, 2
                // and 1, then a clip to m0.f_2.a.
                Modifier clipped = ClipKt.clip(androidx.compose.foundation.layout.e_2.e(modifier.then(fillElement), 0.0f, 2, 1), m0.f_2.a);
                Shape rectangleShape = RectangleShapeKt.getRectangleShape();
                // The textColor field, not fontColor, fills the clipped area over a rectangle
                // shape. onRetry goes to d6.j.c, and e_2.c with 3 is applied last.
                Modifier boxModifier = androidx.compose.foundation.layout.e_2.c(d6.j.c(androidx.compose.foundation.a_2.a(clipped, textColor, rectangleShape),
                        null, null, onRetry, composer, 0, 63), 3);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                long x = composer.getCompoundKeyHash();
                // XOR of the key's high and low 32 bits gives the int hash stored on the node.
                int i = (int) (x ^ (x >>> 32));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier mergedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // invalidApplier throws when no applier is present, so no node is started in that
                // case.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The hash is written only when the node is new or the remembered hash differs.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                    KeyHashes.apply(i, composer, i, hashSetter);
                }
                Updater.set(mergedModifier, ComposeUiNode.Companion.getSetModifier(), composer);
                Object defaultTextStyle = TextStyle.Companion.getDefault();
                // Text style built from fontColor, 14 sp and medium weight.
                TextStyle textStyle = TextStyles.of(fontColor, TextUnitKt.getSp(14), FontWeight.Companion.getMedium());
                // n0.d_2 is built from 10, 14 and 1 sp and passed to n0.m_2.b with the text and
                // style. The remaining ints are fixed for this call.
                n0.d_2 autoSize = new n0.d_2(TextUnitKt.getSp(10), TextUnitKt.getSp(14), TextUnitKt.getSp(1));
                n0.m_2.b(text, null, textStyle, null, 0, false, 1, 0, null, autoSize, composer, 1769472, 410);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
