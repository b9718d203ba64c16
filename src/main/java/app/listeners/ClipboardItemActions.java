/*
 * Actions shared by the listeners of every clip row, bundling the clipboard view with the
 * extraction flag.
 */
package app.listeners;

import android.widget.ScrollView;

import androidx.core.view.OneShotPreDrawListener;

import app.analytics.AnalyticsEvents;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import dynamicevent.AnalyticsEvent;
import id.ClipItem;

public final class ClipboardItemActions {
  public final boolean extractionEnabled;

  public final ClipboardView clipboardView;

  public ClipboardItemActions(boolean extractionEnabled, ClipboardView clipboardView) {
    this.extractionEnabled = extractionEnabled;
    this.clipboardView = clipboardView;
  }

  /**
   * Does nothing when extraction is disabled.
   */
  public final void pasteClip(ClipItem clip) {
    if (!extractionEnabled) {
      return;
    }
    clipboardView.pasteClip(clip);
  }

  /**
   * Highlights the clip and stops if that fails. On success it logs the extractions-opened event
   * when an action listener exists. It then waits for the scroll view's next pre-draw, so the
   * scroll target is measured on the new layout.
   */
  public final void expandClip(ClipItem clip) {
    if (!clipboardView.highlightClip(clip, extractionEnabled)) {
      return;
    }

    if (clipboardView.actionListener != null) {
      AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_EXTRACTIONS_OPENED);
    }

    ScrollView scrollView = clipboardView.binding.scrollView;

    OneShotPreDrawListener.add(
            scrollView, new ScrollToExtractionsRunnable(scrollView, clipboardView));
  }
}
