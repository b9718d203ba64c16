/*
 * Handles taps on the premium entry of the settings home. It logs an analytics event, then
 * navigates from settingsFragment to either the subscription screen or the premium screen. The
 * subscription flag is fixed at construction and picks both the event and the destination, so the
 * two always match.
 */
package app.settings2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import dynamicevent.AnalyticsEvent;

public final class PremiumClickListener implements View.OnClickListener {
  public final boolean subscription;
  public final SettingsHomeFragment fragment;

  public PremiumClickListener(boolean subscription, SettingsHomeFragment fragment) {
    this.subscription = subscription;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Logging runs before the destination check, so a tap is counted even when navigateIfCurrent
    // skips the navigation.
    AnalyticsEvents.logEvent(
        subscription
            ? AnalyticsEvent.PREMIUM_SUBSCRIPTION_CLICKED
            : AnalyticsEvent.PREMIUM_REMOVE_ADS_CLICKED);

    if (subscription) {
      NavigationHelper.navigateIfCurrent(
              NavHostFragment.findNavController(fragment),
              R.id.settingsFragment,
              R.id.action_settingsFragment_to_subscriptionFragment,
              null);
    } else {
      NavigationHelper.navigateIfCurrent(
              NavHostFragment.findNavController(fragment),
              R.id.settingsFragment,
              R.id.action_settingsFragment_to_premiumFragment,
              null);
    }
  }
}
