/*
 * Holds a clip and its autoSend flag, both fixed at construction, and passes them to
 * ClipboardView.onActionClicked on every click. The clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import id.ClipItem;

/** Forwards a click on a clip's action button to the clipboard view. */
public final class ClipboardActionClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final ClipItem clipItem;
  /**
   * autoSend is passed through unchanged; onActionClicked decides what it does.
   */
  public final boolean autoSend;

  public ClipboardActionClickListener(
      ClipboardView clipboardView, ClipItem clipItem, boolean autoSend) {
    this.clipboardView = clipboardView;
    this.clipItem = clipItem;
    this.autoSend = autoSend;
  }

  @Override
  public void onClick(final View v) {
    clipboardView.onActionClicked(clipItem, autoSend);
  }
}
