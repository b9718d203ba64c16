/*
 * Acts as the restart lambda for the speak button. On recomposition it calls
 * SpeakButtonLayout.speakButton with the stored callback and modifier and the composer it is
 * given.
 */
package app.topview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeakButtonWrapper implements Function2 {

   public final Function0<Unit> $onSpeak;

   public final Modifier $iconModifier;

   public SpeakButtonWrapper(Function0<Unit> action, Modifier modifier, int some) {



      this.$onSpeak = action;
      this.$iconModifier = modifier;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      Composer p1 = (Composer)o1;
      ((Integer)o2).getClass();

      // The flags passed on restart are always derived from 1, not from the int the constructor
      // received.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      SpeakButtonLayout.speakButton($onSpeak,  $iconModifier, p1 , changed);


      return Unit.INSTANCE;
   }
}
