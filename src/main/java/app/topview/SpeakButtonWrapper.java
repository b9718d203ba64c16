package app.topview;

import base.Unit;

import recompose.ChangedFlags;

import runtime.ComposeScope;

import ui.UiModifier;

/**
 * Restart block that recomposes speakButton with the captured action and modifier.
 */
public final class SpeakButtonWrapper implements functions.Function2 {

   public final functions.Action $onSpeak;

   public final UiModifier $iconModifier;

   public SpeakButtonWrapper(functions.Action action, UiModifier modifier, int some) {



      this.$onSpeak = action;
      this.$iconModifier = modifier;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      // The changed mask is rebuilt from the constant 1, not from the int given to the
      // constructor.
      int changed = ChangedFlags.update(1);
      SpeakButtonLayout.speakButton($onSpeak,  $iconModifier, p1 , changed);


      return Unit.INSTANCE;
   }
}
