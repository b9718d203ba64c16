/*
 * Reads clipboard_enabled from the shared settings, taking true when it is unset. It hands the
 * inverted value under the same key to o2_2.d, logs an off or on event, and then refreshes the
 * clipboard view.
 */
package app.listeners;

import android.view.View;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.measurement.o2_2;
import dynamicevent.AnalyticsEvent;

/** Listener for the in-panel toggle button of the clipboard history (enables/disables the clipboard). */
public final class ClipboardToggleListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final ClipboardActionListener listener;

  public ClipboardToggleListener(
      ClipboardView clipboardView, ClipboardActionListener actionListener) {
    this.listener = actionListener;
    this.clipboardView = clipboardView;
  }

  @Override
  public final void onClick(View view) {
    AppSettings settings = AppSettings.instance;
    boolean enabled = settings.prefs.getBoolean("clipboard_enabled", true);
    o2_2.d(settings.prefs, "clipboard_enabled", !enabled);
    // The event follows the value read before the click: true means the clipboard was on, so
    // TOGGLED_OFF is logged.
    AnalyticsEvents.logEvent(
        enabled ? AnalyticsEvent.CLIPBOARD_TOGGLED_OFF : AnalyticsEvent.CLIPBOARD_TOGGLED_ON);
    clipboardView.refresh();
  }
}
