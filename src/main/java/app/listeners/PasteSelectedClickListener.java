/*
 * On click, reads the clipboard view's current selection. With no selection, shows the
 * paste-selected hint toast and leaves action mode open. With a selection, closes action mode
 * first. Then, only if the view has a listener, it logs the paste event and pastes a
 * ClipExtraction built from the selected text and this clip's source.
 */
package app.listeners;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.clipboard.clipboardview.ClipboardView;

import app.analytics.AnalyticsEvents;
import clipboard.ClipboardActionListener;
import dynamicevent.AnalyticsEvent;
import toast.ToastHelper;

import id.ClipExtraction;
import id.ClipItem;
import id.TextExtractionMode;

/**
 * If there is text selected, it pastes it. Otherwise, it shows a toast to suggest the user to
 * select the text first.
 */
public final class PasteSelectedClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final boolean autoSend;
  public final ClipItem clipItem;

  public PasteSelectedClickListener(
      ClipboardView clipboardView, ClipItem clipItem, boolean autoSend) {
    this.clipboardView = clipboardView;
    this.clipItem = clipItem;
    this.autoSend = autoSend;
  }

  @Override
  public void onClick(final View v) {
    ClipboardView clipboardView = this.clipboardView;
    String selectedText = clipboardView.getSelectedText();
    if (selectedText == null) {
      ToastHelper.showToast(R.string.clipboard_action_paste_selected_hint);
    } else {
      // Action mode is closed even when the listener is null, and in that case the selection is
      // not pasted anywhere.
      clipboardView.closeActionMode();
      ClipboardActionListener listener = clipboardView.listener;
      if (listener != null) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_SELECTED_TEXT_PASTED);
        // autoSend is forwarded as given. The remaining ClipExtraction arguments are fixed values,
        // including manual text extraction mode.
        listener.pasteClip(
            new ClipExtraction(
                selectedText,
                clipItem.clip.source,
                null,
                TextExtractionMode.MANUAL_TEXT_EXTRACTION,
                Boolean.FALSE,
                4,
                null),
            autoSend);
      }
    }
  }
}
