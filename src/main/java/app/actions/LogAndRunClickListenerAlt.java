/*
 * Each click logs the fixed analytics event, hands the fixed DialogEvent to callback.b and
 * finishes with onDone.a. The clicked view plays no part.
 */
package app.actions;

import android.view.View;

import nu.a_2;
import nu.l_2;

import app.analytics.AnalyticsEvents;
import app.dialogs.DialogEvent;
import dynamicevent.AnalyticsEvent;

public final class LogAndRunClickListenerAlt implements View.OnClickListener {
  public final AnalyticsEvent event;
  public final l_2 callback;
  public final DialogEvent item;
  public final a_2 onDone;

  public LogAndRunClickListenerAlt(
      AnalyticsEvent event, l_2 callback, DialogEvent item, a_2 onDone) {
    this.event = event;
    this.callback = callback;
    this.item = item;
    this.onDone = onDone;
  }

  @Override
  public void onClick(final View v) {
    // Because the event is logged before the callback runs, it is recorded even when a later step
    // fails.
    AnalyticsEvents.logEvent(event);
    callback.b(item);
    onDone.a();
  }
}
