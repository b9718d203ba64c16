package actions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.TypingFragment;

import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import app.settings2.NavigationHelper;

import dynamicevent.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row clicks that open the personal dictionary, by kind: 1 the typing screen's row, which goes
 * from typingFragment to the personal dictionary and logs the visit "from_settings" (as
 * app.topview.TopSectionActionHandler's other kind does).
 */
public final class PersonalDictionaryClickAction implements Function1<View, Unit> {
  public final int kind;
  public final Object target;

  public PersonalDictionaryClickAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Unit invoke(View view) {
    if (kind == 1) {
      TypingFragment fragment = (TypingFragment) target;
      NavigationHelper.navigateIfCurrent(NavHostFragment.findNavController(fragment),
          R.id.typingFragment, R.id.action_typingFragment_to_personalDictionaryActivity, null);
      AnalyticsEvent event = AnalyticsEvent.ADD_NEW_NATIVE_WORD_OPENED;
      AnalyticsEvents.track(event, null, "from_settings");
      RawAnalytics.logEvent(event, "from", "from_settings");
    }
    return Unit.INSTANCE;
  }
}
