/*
 * Acts as the restart lambda that asks the stored top section view to compose its content again
 * with the composer it is given.
 */
package app.topview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixtebex.topview.KeyboardTopSectionView;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class TopSectionLayoutEffect implements Function2 {
   public final KeyboardTopSectionView $topSectionView;

   public TopSectionLayoutEffect(KeyboardTopSectionView topSectionView, int a) {

      this.$topSectionView = topSectionView;

   }

   @Override
   public final Object invoke(Object p1, Object p2) {

      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();

      int stability = KeyboardTopSectionView.STABILITY;
      // The flags are always derived from 9, regardless of the int passed to the constructor;
      // content takes the flags before the composer.
      int changed = RecomposeScopeImplKt.updateChangedFlags(9);

      $topSectionView.content(changed, composer);

      return Unit.INSTANCE;
   }
}
