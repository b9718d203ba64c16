package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.google.android.gms.internal.measurement.o2_2;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import dynamicevent.AnalyticsEvent;

import com.ixtebex.settings.AppSettings;

/**
 * Intercepts the click on the enable clipboard button. When clicked, it stores the clipboard as
 * enabled and refreshes the clipboard view.
 */
public final class ClipboardEnableClickListener implements View.OnClickListener {
  public final ClipboardActionListener listener;
  public final ClipboardView clipboardView;

  public ClipboardEnableClickListener(
      ClipboardView clipboardView, ClipboardActionListener listener) {
    this.listener = listener;
    this.clipboardView = clipboardView;
  }

  /**
   * Both events are logged on every click, even if the clipboard was already enabled. The stored
   * listener is not used by this handler.
   */
  @Override
  public void onClick(final View v) {
    AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ENABLE_BUTTON_CLICKED);
    o2_2.d(AppSettings.instance.prefs, "clipboard_enabled", true);
    AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_TOGGLED_ON);
    // Runs only after the enabled flag has been written.
    clipboardView.refresh();
  }
}
