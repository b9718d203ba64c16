/*
 * Acts as the restart lambda for TopSectionLayouts.fullContent. It keeps the eight values that
 * call takes plus its changed mask, and replays the call with the scope handed to invoke. The
 * fields are forwarded in constructor order, so the two BooleanCallback arguments must keep their
 * positions; swapping them would still compile.
 */
package app.topview;

import autofill.AutoFillState;

import base.Unit;

import clipboard.ClipboardActionListener;

import com.ixtebex.topview.TopSectionController;
import com.ixtebex.topview.TopSectionLayouts;
import com.ixtebex.topview.TopSectionState;
import com.ixtebex.topview.candidates.CandidateSource;

import recompose.ChangedFlags;

import runtime.ComposeScope;

import settings.SectionOptions;

public final class TopSectionFullContent implements functions.Function2 {
   public final TopSectionState $topSectionState;

   public final CandidateSource $candidateSource;

   public final TopSectionController $topSuggestionListener;

   public final ClipboardActionListener $clipboardActionListener;

   public final SectionOptions $sectionOptions;

   public final AutoFillState $autoFillState;

   public final functions.BooleanCallback $onFirstCallback;

   public final functions.BooleanCallback $onStateChangeListener;

   /**
    * The changed mask of the original call. On restart it is ORed with 1 and passed through
    * ChangedFlags.update, so a stored 4 becomes update(5).
    */
   public final int $$changed;

   public TopSectionFullContent(TopSectionState topSectionState, CandidateSource candidateSource, TopSectionController suggestionListener, ClipboardActionListener clipboardActionListener, SectionOptions sectionOptions, AutoFillState autoFillState, functions.BooleanCallback a, functions.BooleanCallback a2 ,int changed) {


      this.$topSectionState = topSectionState;
      this.$candidateSource = candidateSource;
      this.$topSuggestionListener = suggestionListener;
      this.$clipboardActionListener = clipboardActionListener;
      this.$sectionOptions = sectionOptions;
      this.$autoFillState = autoFillState;
      this.$onFirstCallback = a;
      this.$onStateChangeListener = a2;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).getClass();

      int changed = ChangedFlags.update($$changed | 1);

      // $topSuggestionListener fills the TopSectionController slot; the clipboard listener,
      // options and autofill state follow in their declared order.
      TopSectionLayouts.fullContent($topSectionState, $candidateSource,  $topSuggestionListener,
                              $clipboardActionListener,  $sectionOptions,  $autoFillState
                              ,  $onFirstCallback,  $onStateChangeListener, p1 , changed);


      return Unit.INSTANCE;
   }
}
