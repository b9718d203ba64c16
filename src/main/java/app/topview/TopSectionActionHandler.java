/*
 * Runs one of two actions, chosen by the kind fixed at construction. Kind 0 reports the top
 * section's position to its controller when layout coordinates arrive. Any other kind handles a
 * view click in the typing settings screen by navigating toward the personal dictionary and
 * logging the event. The payload must match the kind: a TopSectionController for 0, a
 * TypingFragment otherwise.
 */
package app.topview;

import app.analytics.AnalyticsEvents;

import android.view.View;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import com.ixtebex.settings.ui.TypingFragment;
import com.ixtebex.topview.TopSectionController;

import dynamicevent.AnalyticsEvent;


import measure.Coordinates;

import app.settings2.NavigationHelper;

import app.keyboard.events.RawAnalytics;

public final class TopSectionActionHandler implements kotlin.jvm.functions.Function1 {
   public final int $actionKind;
   public final Object $actionPayload;

   public TopSectionActionHandler(int actionKind, Object actionPayload) {
      this.$actionKind = actionKind;
      this.$actionPayload = actionPayload;
   }

   @Override
   public final Object invoke(Object p1) {

      int kind = this.$actionKind;
      Object capture = this.$actionPayload;

      switch (kind) {

         case 0: {
            TopSectionController controller = (TopSectionController) capture;
            LayoutCoordinates coordinates = (LayoutCoordinates) p1;
            coordinates.getClass();

            // The value passed is the upper 32 bits of the packed long that Coordinates.toRoot
            // returns for offset 0, reinterpreted as float bits.
            controller.onPositioned(Float.intBitsToFloat((int) (Coordinates.toRoot(coordinates, 0L) >> 32)));

            return Unit.INSTANCE;

         } default: {

            TypingFragment fragment = (TypingFragment) capture;
            View it = (View) p1;
            int stability = TypingFragment.INITIAL_VALUE;
            it.getClass();

            // The typing fragment's destination id is passed together with the action id that
            // leads to the personal dictionary activity.
            NavigationHelper.navigateIfCurrent(NavHostFragment.findNavController(fragment), com.clusterdev.malayalamkeyboard.R.id.typingFragment,
                  com.clusterdev.malayalamkeyboard.R.id.action_typingFragment_to_personalDictionaryActivity, null);

            AnalyticsEvent event = AnalyticsEvent.ADD_NEW_NATIVE_WORD_OPENED;

            // The same event goes to two sinks: one tracked with "from_settings" as its value, and
            // one raw log under the key "from".
            AnalyticsEvents.track(event, null, "from_settings");
            RawAnalytics.logEvent(event, "from", "from_settings");
            return Unit.INSTANCE;
         }
      }
   }
}
