/*
 * Acts as the restart lambda for TopSectionLayouts.slideContent. It stores the slide state,
 * suggestion type, source and target offsets and controller, and replays the call with the scope
 * it receives.
 */
package app.topview;

import base.Unit;

import com.ixtebex.topview.TopSectionController;
import com.ixtebex.topview.TopSectionLayouts;

import recompose.ChangedFlags;

import runtime.ComposeScope;

import suggestions.SuggestionModel;

public final class TopSectionSlideContent implements functions.Function2 {

   public final SuggestionModel.State $slideState;

   public final SuggestionModel.Type.Value $type;

   /**
    * Both offsets are floats forwarded in source-then-target order; swapping them would still
    * compile.
    */
   public final float  $sourceOffset;

   public final float  $targetOffset;

   public final TopSectionController $suggestionListener;

   public final int $$changed;

   public TopSectionSlideContent(SuggestionModel.State slideState, SuggestionModel.Type.Value type, float sourceOffset, float targetOffset, TopSectionController suggestionListener, int changed) {


      this.$slideState = slideState;
      this.$type = type;
      this.$sourceOffset = sourceOffset;
      this.$targetOffset = targetOffset;
      this.$suggestionListener = suggestionListener;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      // The stored mask is ORed with 1 before the update, so a stored 0 becomes update(1).
      int changed = ChangedFlags.update($$changed | 1);

      TopSectionLayouts.slideContent($slideState, $type, $sourceOffset, $targetOffset, $suggestionListener, p1 , changed);


      return Unit.INSTANCE;
   }
}
