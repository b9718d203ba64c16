package app.settings2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.TypingFragment;

import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the layouts setting: logs SETTINGS_LAYOUTS_CLICKED, navigates up from the
 * typing fragment, then always selects tab 0.
 */
public final class LayoutsNavigationHandler implements Function1<View, Unit> {
  public final TypingFragment fragment;

  public LayoutsNavigationHandler(TypingFragment value) {
    this.fragment = value;
  }

  @Override
  public final Unit invoke(View it) {
    int unused = TypingFragment.INITIAL_VALUE;

    // Throws NullPointerException on a null view before anything is logged.
    it.getClass();
    AnalyticsEvents.logEvent(AnalyticsEvent.SETTINGS_LAYOUTS_CLICKED);
    // Up navigation, which also handles a screen opened through a deep link.
    NavHostFragment.findNavController(this.fragment).navigateUp();
    // Selecting the bar's first tab turns the home pager to the layouts page.
    ((HomeActivity) this.fragment.requireActivity()).binding.tabBar.setSelectedTab(0);
    return Unit.INSTANCE;
  }
}
