package app.topview;

import base.Unit;

import recompose.ChangedFlags;

import runtime.ComposeScope;

import ui.UiModifier;

/**
 * Restart block that recomposes one top view item with its icon, label, state, actions, modifier
 * and alpha.
 */
public final class TopSectionHighlightContent implements functions.Function2 {
   public final int $iconRes;
   public final String $labelContent;
   public final boolean $isEnabled;
   public final TopViewItemState $state;
   public final functions.Action $actionOnClick;
   public final functions.Action $actionOnLongClick;
   public final UiModifier $modifier;
   public final float $iconAlpha;
   public final int $$changed;
   public final int $$changed1;

   public TopSectionHighlightContent(
           int iconRes,
           String labelContent,
           boolean isEnabled,
           TopViewItemState state,
           functions.Action actionOnClick,
           functions.Action actionOnLongClick,
           UiModifier modifier,
           float iconAlpha,
           int changed,
           int changed1) {

      $iconRes = iconRes;
      $labelContent = labelContent;
      $isEnabled = isEnabled;
      $state = state;
      $actionOnClick = actionOnClick;
      $actionOnLongClick = actionOnLongClick;
      $modifier = modifier;
      $iconAlpha = iconAlpha;
      $$changed = changed;
      $$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      // Only the first mask is updated with bit 0. $$changed1 reaches item unchanged.
      int changed = ChangedFlags.update($$changed | 1);
      // Argument order must match TopViewItems.item, since two Actions and two masks sit side by
      // side.
      TopViewItems.item($iconRes, $labelContent,  $isEnabled,  $state,  $actionOnClick,  $actionOnLongClick
                              ,  $modifier,  $iconAlpha, p1 , changed, $$changed1);

      return Unit.INSTANCE;
   }
}
