/*
 * Ties one clip and its autoSend flag to the view at construction and passes both to onSendClicked
 * on every click. The view argument is not used.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import id.ClipItem;

/** Forwards a click on a clip to the clipboard view's send handler. */
public final class ClipboardSendClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final ClipItem clipItem;
  /**
   * autoSend is forwarded unchanged, so each listener always sends its clip the same way.
   */
  public final boolean autoSend;

  public ClipboardSendClickListener(
      ClipboardView clipboardView, ClipItem clipItem, boolean autoSend) {
    this.clipboardView = clipboardView;
    this.clipItem = clipItem;
    this.autoSend = autoSend;
  }

  @Override
  public void onClick(final View v) {
    clipboardView.onSendClicked(clipItem, autoSend);
  }
}
