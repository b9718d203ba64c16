/*
 * Acts as the restart lambda that renders the speak composables again for a stored top section
 * state and view model, using the scope it receives.
 */
package app.topview;

import base.Unit;

import com.ixtebex.topview.TopSectionSpeakComposables;
import com.ixtebex.topview.TopSectionState;
import com.ixtebex.topview.TopViewModel;

import recompose.ChangedFlags;

import runtime.ComposeScope;

public final class TopSectionCompositeContent implements functions.Function2 {

   public final TopSectionState $topSectionState;

   public final TopViewModel $viewModel;

   public TopSectionCompositeContent(TopSectionState topSectionState, TopViewModel vm, int some) {

      this.$topSectionState = topSectionState;
      this.$viewModel = vm;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      // Restart flags are always derived from 1; the int given to the constructor is not kept.
      int changed = ChangedFlags.update(1);

      TopSectionSpeakComposables.render($topSectionState, $viewModel,  p1 , changed);


      return Unit.INSTANCE;
   }
}
