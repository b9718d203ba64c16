/*
 * Long-press handler on the clip card. It asks the clipboard view to highlight the clip and always
 * returns true.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import id.ClipItem;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;

public final class ClipLongPressListener implements View.OnLongClickListener {
  public final ClipItemBinder binder;
  public final ClipItem clip;

  public ClipLongPressListener(ClipItemBinder binder, ClipItem clip) {
    this.binder = binder;
    this.clip = clip;
  }

  @Override
  public final boolean onLongClick(View view) {
    ClipboardView clipboardView = binder.actions.clipboardView;
    boolean extractionEnabled = binder.actions.extractionEnabled;
    // The long-press event is logged only when highlighting succeeded and an action listener is
    // attached. Unlike expandClip, no scroll follows.
    if (clipboardView.highlightClip(clip, extractionEnabled)
        && clipboardView.actionListener != null) {
      AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_LONG_PRESSED);
    }
    return true;
  }
}
