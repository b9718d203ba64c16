/*
 * Handles a tap on a selector card. It gives haptic feedback on the fragment's root view, logs one
 * analytics event chosen by the card's kind, then hands the item to the fragment's
 * handleCardClick. Each InputLayoutMode value maps to its own event, and the voice singleton maps
 * to the voice event. Any other item or mode throws NoWhenBranchMatchedException before anything
 * is logged. It reads the fragment's binding, so a tap must arrive while the fragment's view
 * exists.
 */
package app.home2;

import dynamicevent.AnalyticsEvent;

import kotlin.NoWhenBranchMatchedException;

import databinding.InputLayoutSelectorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.actions2.InputLayoutMode;

import app.analytics.AnalyticsEvents;

public final class CardClickHandler implements Function1 {
   public final InputLayoutSelectorFragment fragment;

   public CardClickHandler(InputLayoutSelectorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object itemArg) {
      HomePageViewModel.InputLayoutItem item = (HomePageViewModel.InputLayoutItem)itemArg;
      item.getClass();
      InputLayoutSelectorFragment fragment = this.fragment;
      InputLayoutSelectorBinding binding = fragment.binding;
      binding.getClass();
      binding.rootView.performHapticFeedback(3);
      AnalyticsEvent event;
      if (item instanceof HomePageViewModel.InputLayoutItem.ActualInputLayout) {
         InputLayoutMode layout = ((HomePageViewModel.InputLayoutItem.ActualInputLayout)item).layout;
         switch (layout) {
            case ENGLISH:
               event = AnalyticsEvent.HOME_CARD_ENGLISH_CLICKED;
               break;
            case TRANSLITERATION:
               event = AnalyticsEvent.HOME_CARD_TYPING_CLICKED;
               break;
            case HANDWRITING:
               event = AnalyticsEvent.HOME_CARD_HANDWRITING_CLICKED;
               break;
            case NATIVE_LAYOUT:
               event = AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_CLICKED;
               break;
            case NATIVE_LAYOUT_ALT_1:
               event = AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_ALT1_CLICKED;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else {
         if (!item.equals(HomePageViewModel.InputLayoutItem.VoiceTypingItem.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         event = AnalyticsEvent.HOME_CARD_VOICE_CLICKED;
      }

      // The event is logged before the fragment handles the click. A voice tap that stops in the
      // permission flow is therefore still counted.
      AnalyticsEvents.logEvent(event);
      fragment.handleCardClick(item);
      return Unit.INSTANCE;
   }
}
