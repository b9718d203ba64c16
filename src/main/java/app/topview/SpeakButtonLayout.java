/*
 * Composes the speak button as a centered Box that fills its parent and whose content is the
 * themed SpeakButtonContent row bound to onSpeak. It follows the Compose restart-group protocol.
 * When the group ends it registers a SpeakButtonWrapper, which calls speakButton again with the
 * same callback when recomposition asks.
 */
package app.topview;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import theme.KeyboardTheme;

import updater.Updater;

public final class SpeakButtonLayout {

   public static final void speakButton(Function0<Unit> onSpeak, Modifier iconModifier, Composer composer, int changed) {

      onSpeak.getClass();
      Composer impl = composer.startRestartGroup(1724810134);
      // Bit 4 is always set by 0x30, so the skip test hinges on bits 0 and 1. With changed 0 and
      // an unchanged callback, flags is 0x32, and 0x32 & 0x13 is 18, so the body may skip. With a
      // changed callback, flags is 0x34, and 0x34 & 0x13 is 16, so the body runs.
      int flags = (impl.changedInstance(onSpeak) ? 4 : 2) | changed | 0x30;

      if ((flags & 0x13) != 18 || !impl.getSkipping()) {

         Modifier fill = androidx.compose.foundation.layout.f_2.b;
         MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         long keyHash = impl.getCompoundKeyHash();
         int hash = (int)(keyHash ^ keyHash >>> 32);
         CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, fill);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // The box is created on insertion and reused afterwards, so its content keeps the same
         // node across recompositions.
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(constructor);
         } else {
            impl.useNode();
         }

         Updater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), impl);
         Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), impl);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), hash)) {
            KeyHashes.apply(hash, impl, hash, setKeyHash);
         }

         Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), impl);
         // The content lambda is remembered under a fixed key. The box node stays open until the
         // lambda returns, which makes the row the box's child.
         KeyboardTheme.content((Function2) ComposableLambdaKt.rememberComposableLambda(1098761624, true, new SpeakButtonContent(0, onSpeak), impl, 54), impl, 6);

         impl.endNode();
         // After composing, the restart lambda receives Modifier.Companion; when the body is
         // skipped, it keeps the caller's modifier.
         iconModifier = Modifier.Companion;
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      // endRestartGroup returns null when no scope needs restarting, so the wrapper is registered
      // only when a scope comes back.
      if (scope != null) {
         scope.updateScope(new SpeakButtonWrapper(onSpeak, iconModifier, changed));
      }
   }
}
