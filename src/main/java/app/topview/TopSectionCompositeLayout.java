/*
 * Acts as the restart lambda for TopSectionLayouts.compositeLayout. It captures the twelve values
 * that call takes, plus its two changed masks, and replays the call with a new scope when
 * recomposition asks. The fields are written once in the constructor and forwarded in the same
 * order, so the constructor, the fields and the call site must agree by position. Two
 * BooleanCallback parameters sit side by side, and swapping them would still compile.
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

import settings.SectionConfig;
import settings.SectionOptions;

public final class TopSectionCompositeLayout implements functions.Function2 {
   public final CandidateSource $candidateSource;
   public final TopSectionState.Highlight $highlightState;
   public final TopSectionState.Tracker $tracker;
   public final SectionConfig $sectionConfig;
   public final TopSectionState.ViewFactory $viewFactory;
   public final TopSectionState.Section $section;
   public final TopSectionController $sectionController;
   public final ClipboardActionListener $clipboardActionListener;
   public final SectionOptions $sectionOptions;
   public final AutoFillState $autoFillState;
   public final functions.BooleanCallback $onClickAction;
   public final functions.BooleanCallback $onLongClickAction;
   /**
    * The first changed mask of the original call; $$changed1 holds the second.
    */
   public final int $$changed;
   public final int $$changed1;

   public TopSectionCompositeLayout(
           CandidateSource candidateSource,
           TopSectionState.Highlight highlightState,
           TopSectionState.Tracker tracker,
           SectionConfig sectionConfig,
           TopSectionState.ViewFactory viewFactory,
           TopSectionState.Section section,
           TopSectionController sectionController,
           ClipboardActionListener clipboardActionListener,
           SectionOptions sectionOptions,
           AutoFillState autoFillState,
           functions.BooleanCallback onClickAction,
           functions.BooleanCallback onLongClickAction,
           int changed, int changed1) {


      this.$candidateSource = candidateSource;
      this.$highlightState = highlightState;
      this.$tracker = tracker;
      this.$sectionConfig = sectionConfig;
      this.$viewFactory = viewFactory;
      this.$section = section;
      this.$sectionController = sectionController;
      this.$clipboardActionListener = clipboardActionListener;
      this.$sectionOptions = sectionOptions;
      this.$autoFillState = autoFillState;
      this.$onClickAction = onClickAction;
      this.$onLongClickAction = onLongClickAction;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      ComposeScope p1 = (ComposeScope)o1;
      ((Integer)o2).intValue();

      // Only the first mask gets bit 1 ORed in before updating; the second is updated as is. A
      // stored first mask of 0 therefore becomes update(1).
      int changed = ChangedFlags.update($$changed | 1);
      int changed1 = ChangedFlags.update($$changed1);

      // The composer scope is passed after the twelve values and before the two masks, matching
      // the order compositeLayout declares.
      TopSectionLayouts.compositeLayout($candidateSource, $highlightState,  $tracker,  $sectionConfig,  $viewFactory
                              ,  $section,  $sectionController,  $clipboardActionListener,  $sectionOptions
                              ,  $autoFillState,  $onClickAction,  $onLongClickAction, p1 , changed, changed1);

      return Unit.INSTANCE;
   }
}
