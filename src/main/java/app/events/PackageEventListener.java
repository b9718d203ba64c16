/*
 * Maps a package broadcast action to an install, update or uninstall analytics event and logs it
 * with the package name under the "app" key.
 */
package app.events;

import android.content.Intent;

import app.keyboard.events.RawAnalytics;
import app.rentevik.PackageChangeListener;

import dynamicevent.AnalyticsEvent;

/**
 * Logs package installs, updates and uninstalls.
 */
public final class PackageEventListener implements PackageChangeListener {

  @Override
  public final void onPackageEvent(String intentAction, String packageName) {
    AnalyticsEvent event = null;
    if (Intent.ACTION_PACKAGE_ADDED.equals(intentAction)) {
      event = AnalyticsEvent.APP_INSTALLED;
    } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intentAction)) {
      event = AnalyticsEvent.APP_UPDATED;
    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intentAction)) {
      event = AnalyticsEvent.APP_UNINSTALLED;
    }

    // Any other action leaves the event null, so nothing is logged.
    if (event != null) {
      RawAnalytics.logEvent(event, "app", packageName);
    }
  }
}
