/*
 * On click, logs the stored analytics event, passes the stored DialogEvent to callback.b and then
 * calls onDone.a, in that order. All four values are fixed at construction, and the clicked view
 * is ignored.
 */
package app.actions;

import android.view.View;

import nu.a_2;
import nu.l_2;

import app.analytics.AnalyticsEvents;
import app.dialogs.DialogEvent;
import dynamicevent.AnalyticsEvent;

public final class LogAndRunClickListener implements View.OnClickListener {
  public final AnalyticsEvent event;
  public final l_2 callback;
  public final DialogEvent item;
  public final a_2 onDone;

  public LogAndRunClickListener(
      AnalyticsEvent event, l_2 callback, DialogEvent item, a_2 onDone) {
    this.event = event;
    this.callback = callback;
    this.item = item;
    this.onDone = onDone;
  }

  @Override
  public void onClick(final View v) {
    // Logging comes first, so the event is recorded even if the callback or onDone throws.
    AnalyticsEvents.logEvent(event);
    callback.b(item);
    onDone.a();
  }
}
