package app.topview;

import base.Unit;

import com.ixtebex.topview.KeyboardTopSectionView;

import recompose.ChangedFlags;

import runtime.ComposeScope;

/**
 * Restart block that runs the section view's content again.
 */
public final class TopSectionLayoutEffect implements functions.Function2 {
   public final KeyboardTopSectionView $topSectionView;

   public TopSectionLayoutEffect(KeyboardTopSectionView topSectionView, int a) {

      this.$topSectionView = topSectionView;

   }

   @Override
   public final Object invoke(Object p1, Object p2) {

      ComposeScope composer = (ComposeScope) p1;
      ((Integer) p2).getClass();

      int stability = KeyboardTopSectionView.STABILITY;
      // The mask is rebuilt from the constant 9 rather than from the constructor's int.
      int changed = ChangedFlags.update(9);

      $topSectionView.content(changed, composer);

      return Unit.INSTANCE;
   }
}
