/*
 * Returns the top section's cached CandidateView for a Context and binds it to the top section's
 * view model before handing it back; the context itself is only null-checked.
 */
package app.topview;

import android.content.Context;
import android.view.View;

import checks.Checks;

import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.topview.TopViewModel;
import com.ixtebex.topview.typing.CandidateView;

public final class CandidateViewFactory implements functions.BooleanCallback {
   public final KeyboardTopSectionView $topSectionView;
   public CandidateViewFactory(KeyboardTopSectionView topSectionView) {
      this.$topSectionView = topSectionView;
   }

   @Override
   public final Object invoke(Object o) {
      Context it = (Context)o;
      int stability = KeyboardTopSectionView.STABILITY;
      it.getClass();

      KeyboardTopSectionView topSectionView = this.$topSectionView;
      View view = topSectionView.candidateViewCache.get(CandidateView.class, true);
      view.getClass();

      CandidateView candidateView = (CandidateView)view;
      TopViewModel vm = topSectionView.vm;
      // vm must be set on the top section view before this factory runs; if it is still null,
      // throwUninitialized reports "vm" and no view is returned.
      if (vm == null) {
         Checks.throwUninitialized("vm");
         throw null;
      }

      candidateView.setViewModel(vm);

      return candidateView;
   }
}
