package app.topview;

import androidx.compose.foundation.layout.FillElement;

import checks.Checks;

import keys.KeyHashUpdater;

import lambdas.ComposableLambdas;

import layout.BoxPolicies;

import measure.LayoutPolicy;

import node.LayoutNodes.Constructor;
import node.UiNode;
import node.UiNode.Setters.SetCompositeKeyHash;

import runtime.ComposeScope;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RecomposeScope;

import theme.AppTheme;

import ui.Alignments;
import ui.ModifierMaterializer;
import ui.UiModifier;

import updater.Updater;

public final class SpeakButtonLayout {

   /**
    * Emits a full-size centred box that holds the themed speak button, and registers a restart
    * block for it.
    */
   public static final void speakButton(functions.Action onSpeak, UiModifier iconModifier, ComposeScope composer, int changed) {

      onSpeak.getClass();
      ComposerImpl impl = composer.startRestartGroup(1724810134);
      // Example with changed 0: an unchanged onSpeak gives 0x32, and 0x32 & 0x13 is 18, so the
      // body may skip. A changed onSpeak gives 0x34, which never equals 18.
      int flags = (impl.changedInstance(onSpeak) ? 4 : 2) | changed | 0x30;

      if (impl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {

         FillElement fill = androidx.compose.foundation.layout.f_2.b;
         LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.Defaults.CENTER, false);
         long keyHash = impl.compoundKeyHash;
         int hash = (int)(keyHash ^ keyHash >>> 32);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(fill, impl);
         UiNode.COMPANION.getClass();
         Constructor constructor = UiNode.Setters.CONSTRUCTOR;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(constructor);
         } else {
            impl.useNode();
         }

         Updater.set(policy, UiNode.Setters.SET_MEASURE_POLICY, impl);
         Updater.set(localMap, UiNode.Setters.SET_LOCAL_MAP, impl);
         SetCompositeKeyHash setKeyHash = UiNode.Setters.SET_COMPOSITE_KEY_HASH;
         if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), hash)) {
            KeyHashUpdater.update(hash, impl, hash, setKeyHash);
         }

         Updater.set(materialized, UiNode.Setters.SET_MODIFIER, impl);
         // The button content is remembered under a fixed key, so the same lambda instance is
         // reused across recompositions.
         AppTheme.wrap(ComposableLambdas.remember(1098761624, new SpeakButtonContent(0, onSpeak), impl), impl, 6);

         // Closes the node opened by startReusableNode.
         impl.end(true);
         // After a full composition, the restart block captures the root modifier instead of the
         // one passed in.
         iconModifier = UiModifier.Root.INSTANCE;
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      // Only a non-null scope receives a restart block.
      if (scope != null) {
         scope.block = new SpeakButtonWrapper(onSpeak, iconModifier, changed);
      }
   }
}
