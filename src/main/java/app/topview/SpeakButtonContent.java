/*
 * Holds two unrelated lambda bodies, chosen by the kind passed at construction: kind 0 composes
 * the speak button row for a click callback, and any other kind searches a character sequence for
 * the next of a set of characters. The payload's type depends on the kind, a Function0 for 0 and a
 * char array otherwise, so a mismatched pair fails with a ClassCastException on invoke.
 * SpeakButtonLayout builds the kind 0 instance and wraps it in a remembered composable lambda.
 */
package app.topview;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import clickable.ClickableModifiers;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import layout.KeyHashes;

import ripple.Ripple;

import text.TextStyles;

import theme.ThemeColors;

import ui.TextRenderer;

import updater.Updater;

public final class SpeakButtonContent implements Function2 {

   /**
    * Selects the branch in invoke: 0 for the speak row, any other value for the character search.
    */
   public final int $contentKind;
   public final Object $payload;

   public SpeakButtonContent(int content, Object payload) {

      this.$contentKind = content;
      this.$payload = payload;

   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      int kind = this.$contentKind;
      Pair result = null;
      Object payload = this.$payload;

      switch (kind) {
         case 0: {
            // The speak button row: a rounded clickable background with a label and a microphone icon.
            Function0<Unit> onSpeak = (Function0<Unit>)payload;
            Composer s = (Composer)o1;
            int intValue = (Integer)o2;
            // The row is emitted unless the low two bits of the changed mask equal 2 and the
            // composer reports it may skip; in that case skipToGroupEnd keeps the earlier output.
            if ((intValue & 3) != 2 || !s.getSkipping()) {
               Modifier.Companion root = Modifier.Companion;
               Modifier background = androidx.compose.foundation.a_2.a(ClipKt.clip(androidx.compose.foundation.layout.f_2.c(root,
                     34), RoundedCornerShapeKt.getCircleShape()), g40.d(ThemeColors.current.buttonBackground.value), RectangleShapeKt.getRectangleShape());
               background.getClass();
               onSpeak.getClass();
               // The interaction source lives in the slot table so the same instance survives
               // recompositions; it is created only when the slot still holds the empty marker.
               Object remembered = s.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = InteractionSourceKt.MutableInteractionSource();
                  s.updateRememberedValue(remembered);
               }
               // onSpeak is passed as the last callback, with null in the slot before it; the 300L
               // and 3072 values are forwarded as they stand.
               Modifier clickable = ClickableModifiers.combinedClickable(background, (MutableInteractionSource)remembered, Ripple.create(0.0F, 7, 0L, false), false, 300L, null, onSpeak, s,
                     3072);
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), s, 48);
               long keyHash = s.getCompoundKeyHash();
               // The 64-bit compound key is folded to an int by XOR of its halves; for example
               // 0x0000000500000003 gives 5 ^ 3 = 6.
               int hash = (int)(keyHash ^ keyHash >>> 32);
               CompositionLocalMap localMap = s.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(s, clickable);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               // A row node needs an applier; without one invalidApplier throws, and the throw
               // null after it is never reached.
               if (s.getApplier() == null) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }
               s.startReusableNode();
               // The node is created on first insertion and reused on later passes; the measure
               // policy, locals, key hash and modifier are then written in that order.
               if (s.getInserting()) {
                  s.createNode(constructor);
               } else {
                  s.useNode();
               }
               Updater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), s);
               Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), s);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written only on insertion or when the remembered hash differs,
               // which avoids a redundant write on every pass.
               if (s.getInserting() || !Intrinsics.areEqual(s.rememberedValue(), hash)) {
                  KeyHashes.apply(hash, s, hash, setKeyHash);
               }
               Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), s);
               // The label and the microphone icon are children of the row node, so they must be
               // emitted before endNode closes it.
               TextRenderer.render("Speak", androidx.compose.foundation.layout.e_2.g(root, 12, 0.0F, 0.0F, 0.0F, 14), 16L, 0L, null, null, 0L, null, 0L, 1, true, 1, 1,
                     layoutResult -> Unit.INSTANCE,
                     TextStyles.of(g40.d(ThemeColors.current.buttonText.value), TextUnitKt.getSp(14), FontWeight.Companion.getMedium()),
                     s, 54, 0, 0);
               ImageKt.Image(PainterResources_androidKt.painterResource(com.clusterdev.malayalamkeyboard.R.drawable.ic_microphone_normal, s, 0), null,
                     androidx.compose.foundation.layout.f_2.b, null, null, 0.0F, null, s, 432, 120);
               s.endNode();
            } else {
               s.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }

         default: {
            // Finds the next index of any of the given characters, starting at the given index.
            char[] chars = (char[])payload;
            CharSequence sequence = (CharSequence)o1;
            int startIndex = (Integer)o2;
            sequence.getClass();

            // The search is case-sensitive. A match at index i yields the pair (i, 1), one matched
            // character; a negative index yields null. For example, "ab,c" with chars {','} from
            // index 0 gives (2, 1).
            int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
            if (index >= 0) {
               Integer integer = index;
               Integer integer1 = 1;
               result = new Pair<>(integer, integer1);
            }

            return result;
         }
      }
   }
}
