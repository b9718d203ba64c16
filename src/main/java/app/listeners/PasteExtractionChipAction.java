/*
 * Action for one extraction chip, run through StickerActionClickListener kind 0. It pastes the
 * extraction through the clipboard view's action listener and logs the chip-pasted event. With no
 * listener it does neither, and it always returns Unit.
 */
package app.listeners;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import dynamicevent.AnalyticsEvent;
import id.ClipExtraction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasteExtractionChipAction implements Function0 {
  public final ClipItemBinder binder;
  public final ClipExtraction extraction;

  public PasteExtractionChipAction(ClipItemBinder binder, ClipExtraction extraction) {
    this.binder = binder;
    this.extraction = extraction;
  }

  @Override
  public final Object invoke() {
    ClipboardActionListener listener = binder.actions.clipboardView.actionListener;
    if (listener != null) {
      boolean isStandardChip = binder.actions.extractionEnabled;
      AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_EXTRACTION_CHIP_PASTED);
      listener.onPaste(extraction, isStandardChip);
    }
    return Unit.INSTANCE;
  }
}
