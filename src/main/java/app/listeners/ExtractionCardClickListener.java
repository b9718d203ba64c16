/*
 * Click handler on each extraction card under the highlighted clip in the new clipboard. It pastes
 * that extraction through the clipboard view's action listener.
 */
package app.listeners;

import android.view.View;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import dynamicevent.AnalyticsEvent;
import id.ClipExtraction;

public final class ExtractionCardClickListener implements View.OnClickListener {
  public final ClipItemBinder binder;
  public final ClipExtraction extraction;

  public ExtractionCardClickListener(ClipItemBinder binder, ClipExtraction extraction) {
    this.binder = binder;
    this.extraction = extraction;
  }

  @Override
  public final void onClick(View view) {
    ClipboardActionListener listener = binder.actions.clipboardView.actionListener;
    // With no listener attached, neither the event nor the paste happens. The extraction flag is
    // passed along as the chip flag.
    if (listener != null) {
      boolean isStandardChip = binder.actions.extractionEnabled;
      AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_EXTRACTION_CARD_PASTED);
      listener.onPaste(extraction, isStandardChip);
    }
  }
}
