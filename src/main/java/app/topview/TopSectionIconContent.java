/*
 * Acts as the restart lambda that replays TopSectionLayouts.iconContent with the stored icon,
 * size, controller and modifier and the scope it receives.
 */
package app.topview;

import base.Unit;

import com.ixtebex.topview.TopSectionController;
import com.ixtebex.topview.TopSectionLayouts;
import com.ixtebex.topview.TopSectionState;

import recompose.ChangedFlags;

import runtime.ComposeScope;

import ui.UiModifier;

public final class TopSectionIconContent implements functions.Function2 {
   public final TopSectionState.Icon $iconPainter;
   public final float $iconSize;
   public final TopSectionController $suggestionListener;
   public final UiModifier $modifier;
   public final int $$changed;

   public TopSectionIconContent(TopSectionState.Icon iconPainter, float iconSize, TopSectionController suggestionListener, UiModifier modifier, int changed) {
      $iconPainter = iconPainter;
      $iconSize = iconSize;
      $suggestionListener = suggestionListener;
      $modifier = modifier;
      $$changed = changed;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      // The stored mask is ORed with 1 before the update, so a mask of 6 is passed as update(7).
      int changed = ChangedFlags.update($$changed | 1);
      TopSectionLayouts.iconContent($iconPainter, $iconSize,  $suggestionListener,  $modifier, p1 , changed);

      return Unit.INSTANCE;
   }
}
