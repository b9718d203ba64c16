/*
 * Supplies the autofill suggestions view for the keyboard's top section. For a given Context it
 * returns the AutoFillSuggestionsView held in the top section view's autoFillViewCache; the
 * context is only null-checked and is not used to build anything.
 */
package app.topview;

import android.content.Context;
import android.view.View;

import com.ixtebex.autofill.AutoFillSuggestionsView;
import com.ixtebex.topview.KeyboardTopSectionView;

import kotlin.jvm.functions.Function1;

public final class AutoFillViewFactory implements Function1 {
   public final KeyboardTopSectionView $topSectionView;
   public AutoFillViewFactory(KeyboardTopSectionView topSectionView) {
      this.$topSectionView = topSectionView;
   }

   @Override
   public final Object invoke(Object o) {
      Context it = (Context)o;
      int stability = KeyboardTopSectionView.STABILITY;
      it.getClass();

      // The cache lookup is keyed by the view class, and getClass() throws a NullPointerException
      // before the cast if the cache hands back null.
      View view = $topSectionView.autoFillViewCache.get(AutoFillSuggestionsView.class, true);
      view.getClass();

      return (AutoFillSuggestionsView)view;
   }
}
