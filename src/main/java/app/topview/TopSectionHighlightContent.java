/*
 * Acts as the restart lambda for TopViewComposables.showTopViewItem. It captures the icon
 * resource, label, enabled flag, item state, both actions, modifier and icon alpha, together with
 * both changed masks, and replays the call with the composer handed to invoke.
 */
package app.topview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class TopSectionHighlightContent implements Function2 {
   public final int $iconRes;
   public final String $labelContent;
   public final boolean $isEnabled;
   public final TopViewItemState $state;
   public final Function0 $actionOnClick;
   public final Function0 $actionOnLongClick;
   public final Modifier $modifier;
   /**
    * The alpha given by the caller, forwarded unchanged on every restart.
    */
   public final float $iconAlpha;
   public final int $$changed;
   public final int $$changed1;

   public TopSectionHighlightContent(
           int iconRes,
           String labelContent,
           boolean isEnabled,
           TopViewItemState state,
           Function0 actionOnClick,
           Function0 actionOnLongClick,
           Modifier modifier,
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

      Composer p1 = (Composer)o1;
      ((Integer)o2).getClass();

      // Only the first mask gets bit 1 ORed in and goes through updateChangedFlags; the second
      // mask is forwarded exactly as stored.
      int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
      // Argument order must match TopViewComposables.showTopViewItem, since two Actions and two masks sit side by
      // side.
      TopViewComposables.showTopViewItem($iconRes, $labelContent,  $isEnabled,  $state,  $actionOnClick,  $actionOnLongClick
                              ,  $modifier,  $iconAlpha, p1 , changed, $$changed1);

      return Unit.INSTANCE;
   }
}
