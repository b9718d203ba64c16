/*
 * Forwards analytics events to a measurement service held in the analytics field: events with a
 * known app id are queued on the service's scheduler, and any others only produce a warning.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import measurement.EventLogger;
import measurement.LogEventTask;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementService;

public final class AnalyticsListener implements EventLogger {
  public final Object analytics;

  public AnalyticsListener(FrameLayout layout, AppCompatImageView icon, TextView label) {
    this.analytics = icon;
  }

  public AnalyticsListener(Object analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String appId, String name, Bundle params) {
    // TextUtils.isEmpty is true for both null and "", so either value sends the event down the
    // warning path instead of scheduling it.
    if (!TextUtils.isEmpty(appId)) {
      final Object service = this.analytics;
      ((MeasurementService) service).scheduler().post(new LogEventTask(this, appId, name, params));
    } else {
      MeasurementService service = (MeasurementService) this.analytics;
      MeasurementHost host = service.host;
      // With no host, the event is dropped without any log.
      if (host != null) {
        MeasurementLogger logger = host.logger;
        MeasurementHost.checkInitialized(logger);
        logger.warn.log("AppId not known when logging event", name);
      }
    }

  }
}
