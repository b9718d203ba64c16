/*
 * Acts as the restart lambda that calls TopSectionComposables.render again with the stored state,
 * view model and two callbacks, in that order, and the scope it is given.
 */
package app.topview;

import base.Unit;

import com.ixtebex.topview.TopSectionComposables;
import com.ixtebex.topview.TopSectionState;
import com.ixtebex.topview.TopViewModel;

import recompose.ChangedFlags;

import runtime.ComposeScope;

public final class TopSectionContent implements functions.Function2 {
   public final TopSectionState $topSectionState;

   public final TopViewModel $viewModel;

   public final functions.BooleanCallback $onFirstAction;

   public final functions.BooleanCallback $onSecondAction;

   /**
    * The last constructor argument is not stored, and restarts always use flags derived from 1.
    */
   public TopSectionContent(TopSectionState topSectionState, TopViewModel vm, functions.BooleanCallback firstAction, functions.BooleanCallback secondAction, int some) {

      this.$topSectionState = topSectionState;
      this.$viewModel = vm;
      this.$onFirstAction = firstAction;
      this.$onSecondAction = secondAction;

   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      int changed = ChangedFlags.update(1);
      TopSectionComposables.render($topSectionState, $viewModel,  $onFirstAction,  $onSecondAction, p1 , changed);

      return Unit.INSTANCE;
   }
}
