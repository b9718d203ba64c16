/*
 * Closes the given top section controller when invoked and returns Unit; it holds no other state.
 */
package app.topview;

import base.Unit;

import com.ixtebex.topview.TopSectionController;

public final class TopSectionCloseAction implements functions.Action {

   public final TopSectionController $suggestionListener;


   public TopSectionCloseAction(TopSectionController suggestionListener) {


      this.$suggestionListener = suggestionListener;
   }

   @Override
   public final Object invoke() {
      $suggestionListener.close();
      return Unit.INSTANCE;
   }
}
