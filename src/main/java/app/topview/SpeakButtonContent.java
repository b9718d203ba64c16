package app.topview;

import base.TimestampedWord;
import base.Unit;

import checks.Checks;

import clickable.ClickableModifiers;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import draw.ClipModifiers;

import functions.Action;

import graphics.RectangleShapes;

import image.Images;

import interaction.InteractionSource;
import interaction.InteractionSourceImpl;

import layout.Arrangements;
import layout.KeyHashes;
import layout.RowMeasurePolicy;
import layout.RowPolicies;

import node.LayoutNodes.Constructor;
import node.UiNode;
import node.UiNode.Setters.SetCompositeKeyHash;

import resources.Painters;

import ripple.Ripple;

import runtime.ComposeScope;
import runtime.CompositionLocalMap;

import shape.Shapes;

import strings.StringSearch;

import text.TextViews;

import textstyle.TextOptions;
import textstyle.TextStyleSpec;

import theme.ThemeColors;

import ui.Alignments;
import ui.ModifierMaterializer;
import ui.UiModifier;

import units.ComposeUtils;

import updater.Updater;

/**
 * Two lambdas in one class, chosen by $contentKind: 0 draws the speak button row, and any other
 * value searches a CharSequence for characters.
 */
public final class SpeakButtonContent implements functions.Function2 {

   public final int $contentKind;
   public final Object $payload;

   /**
    * content and payload must agree: 0 needs an Action and other values need a char[], or invoke
    * fails with a ClassCastException.
    */
   public SpeakButtonContent(int content, Object payload) {

      this.$contentKind = content;
      this.$payload = payload;

   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      int kind = this.$contentKind;
      TimestampedWord result = null;
      Object payload = this.$payload;

      switch (kind) {
         case 0: {
            // The speak button row: a rounded clickable background with a label and a microphone icon.
            Action onSpeak = (Action)payload;
            ComposeScope s = (ComposeScope)o1;
            int intValue = (Integer)o2;
            // The body runs when shouldExecute agrees. A low-two-bit value of 2 is passed as
            // false, which lets the scope skip to the group end below.
            if (s.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
               UiModifier.Root root = UiModifier.Root.INSTANCE;
               UiModifier background = androidx.compose.foundation.a_2.a(ClipModifiers.clip(androidx.compose.foundation.layout.f_2.c(root,
                     34), Shapes.ROUND), g40.d(ThemeColors.current.buttonBackground.value), RectangleShapes.RECTANGLE);
               background.getClass();
               onSpeak.getClass();
               // The interaction source is remembered so the press state outlives recomposition.
               // EMPTY marks the first composition of this slot.
               Object remembered = s.rememberedValue();
               if (remembered == ComposeScope.Companion.EMPTY) {
                  remembered = new InteractionSourceImpl();
                  s.updateRememberedValue(remembered);
               }
               UiModifier clickable = ClickableModifiers.clickable(background, (InteractionSource)remembered, Ripple.create(0.0F, 7, 0L, false), false, 300L, null, onSpeak, s,
                     3072);
               RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, Alignments.Defaults.CENTER_VERTICALLY, s, 48);
               long keyHash = s.getCompoundKeyHash();
               // Folds the 64-bit key hash into an int by XORing its two halves. For example,
               // 0x0000000100000002 gives 3.
               int hash = (int)(keyHash ^ keyHash >>> 32);
               CompositionLocalMap localMap = s.getCurrentCompositionLocalMap();
               UiModifier materialized = ModifierMaterializer.materialize(clickable, s);
               UiNode.COMPANION.getClass();
               Constructor constructor = UiNode.Setters.CONSTRUCTOR;
               // Nodes can only be emitted with an applier. This branch never continues past the
               // throw.
               if (s.getApplier() == null) {
                  ComposeUtils.invalidApplier();
                  throw null;
               }
               // While inserting, a new node is created. Otherwise the existing node is reused, so
               // the setters below update that same node.
               s.startReusableNode();
               if (s.getInserting()) {
                  s.createNode(constructor);
               } else {
                  s.useNode();
               }
               Updater.set(rowPolicy, UiNode.Setters.SET_MEASURE_POLICY, s);
               Updater.set(localMap, UiNode.Setters.SET_LOCAL_MAP, s);
               SetCompositeKeyHash setKeyHash = UiNode.Setters.SET_COMPOSITE_KEY_HASH;
               // The key hash is written only on insert or when the remembered value differs,
               // which avoids redundant node updates.
               if (s.getInserting() || !Checks.areEqual(s.rememberedValue(), hash)) {
                  KeyHashes.update(hash, s, hash, setKeyHash);
               }
               Updater.set(materialized, UiNode.Setters.SET_MODIFIER, s);
               // The label and the icon become children of the row node until endNode below.
               TextViews.show("Speak", androidx.compose.foundation.layout.e_2.g(root, 12, 0.0F, 0.0F, 0.0F, 14),
                     new TextStyleSpec(g40.d(ThemeColors.current.buttonText.value), ComposeUtils.sp(14), font.FontWeights.BUTTON_WEIGHT, new TextOptions(), 16252920), null,
                     0, false, 0, 0, null, null, s, 54, 1016);
               Images.image(Painters.painterResource(com.clusterdev.malayalamkeyboard.R.drawable.ic_microphone_normal, s), null,
                     androidx.compose.foundation.layout.f_2.b, null, null, 0.0F, null, s, 432, 120);
               // Must pair with startReusableNode above.
               s.endNode();
            } else {
               // Skipping leaves the row that was already emitted untouched.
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

            // Yields a pair of the found index and 1. The result is null when none of the chars
            // occurs at or after startIndex.
            int index = StringSearch.indexOfAny(sequence, chars, startIndex, false);
            if (index >= 0) {
               Integer integer = index;
               Integer integer1 = 1;
               result = new TimestampedWord<>(integer, integer1);
            }

            return result;
         }
      }
   }
}
