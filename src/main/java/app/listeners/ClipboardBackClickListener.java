package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import dynamicevent.AnalyticsEvent;
import app.tracking.Tracker;
import app.tracking.TrackingEvent;

/**
 * Intercepts the click on back button. If the clipboard is in action mode, it will close it.
 * Otherwise, it logs the back action and sends key code -25 to the keyboard.
 */
public final class ClipboardBackClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final ClipboardActionListener listener;

  public ClipboardBackClickListener(
      ClipboardView clipboardView, ClipboardActionListener listener) {
    this.clipboardView = clipboardView;
    this.listener = listener;
  }

  @Override
  public void onClick(final View v) {
    ClipboardView clipboardView = this.clipboardView;
    // An open action mode takes priority. Back then only closes it, and nothing is logged, tracked
    // or sent to the keyboard.
    if (clipboardView.actionModeClip != null) {
      clipboardView.closeActionMode();
    } else {
      ClipboardActionListener listener = this.listener;
      AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_BACK);
      Tracker.track(new TrackingEvent.Action("clipboard_back"));
      // The listener passed to the constructor is used here, not clipboardView.listener. The
      // remaining arguments are -1, -1 and 0.
      listener.keyboardListener.onCodeInput(-25, -1, -1, 0);
    }
  }
}
