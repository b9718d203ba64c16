/*
 * Composable content for a clickable button box. The caller's modifier is clipped to a rounded
 * shape, filled with the theme's buttonBackground color and handed, together with onClick, to
 * d6.j.c. A single box node with a centered measure policy then holds the fix_voice_typing string
 * in the buttonText color at 14 sp, medium weight. The node follows the runtime's create-or-reuse
 * protocol, setting measure policy, composition locals, key hash and modifier in that order before
 * the text is emitted inside it.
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

import theme.ThemeColors;

import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.play_billing.d5_2;

import ui.k0_2;

/**
 * The modifier and click callback are captured once and read on every invocation.
 */
public final class FixVoiceTypingContent implements Function2 {
        public final Modifier modifier;
        public final Function0 onClick;

        public FixVoiceTypingContent(Modifier modifier, Function0 onClick) {
            this.modifier = modifier;
            this.onClick = onClick;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int value = (Integer) obj2;
            // Bits 0-1 equal 2 when the caller reports nothing changed and does not force a run.
            // Only then, and only if the composer allows skipping, is the content left as it was.
            // Example: flags 2 with skipping on skip; flags 3 (force bit set) compose.
            if ((value & 3) != 2 || !composer.getSkipping()) {
                int labelResId = com.clusterdev.malayalamkeyboard.R.string.fix_voice_typing;

                // Inside out, the chain is: the caller's modifier passed to f_2.f with 80; a clip
                // to the shape built from the rounded_button_corner_radius dimension; the
                // buttonBackground fill over a rectangle shape; d6.j.c with onClick; and finally
                // e_2.d with 14 and 4.
                Modifier buttonModifier = androidx.compose.foundation.layout.e_2.d(d6.j.c(androidx.compose.foundation.a_2.a(ClipKt.clip(androidx.compose.foundation.layout.f_2.f(modifier, 80, 0.0f, 2),
                                m0.f_2.a(tn_2.d(com.clusterdev.malayalamkeyboard.R.dimen.rounded_button_corner_radius, composer))), g40.d(ThemeColors.defaults.buttonBackground.value), RectangleShapeKt.getRectangleShape()),
                        null, null, onClick, composer, 0, 63), 14, 4);

                // A Box policy aligned to the center, with propagateMinConstraints false, places
                // the label in the middle of the box.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                long key = composer.getCompoundKeyHash();
                // The 64-bit compound key is folded into an int by XOR-ing its high and low
                // halves.
                int compositeKeyHash = (int) (key ^ (key >>> 32));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier mergedModifier = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                ComposeUiNode.Companion.getClass();

                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // No node can be emitted without an applier. invalidApplier throws before the
                // throw statement is reached.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // The first composition creates the node; later compositions reuse the node
                // already in the tree.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The hash is written only for a new node or when it differs from the remembered
                // value.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    KeyHashes.apply(compositeKeyHash, composer, compositeKeyHash, hashSetter);
                }
                Updater.set(mergedModifier, ComposeUiNode.Companion.getSetModifier(), composer);
                // The label is resolved from the string resource through d5_2.e and drawn in the
                // buttonText color at 14 sp, medium weight. The trailing ints are fixed for this
                // call.
                k0_2.b(d5_2.e(labelResId, composer), null, g40.d(ThemeColors.defaults.buttonText.value), TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
