/*
 * Binds one ClipItem to a ClipboardView at construction. On each click it calls onItemClicked with
 * that item, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import id.ClipItem;

/** On click listener for clipboard items */
public final class ClipboardItemClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;
  public final ClipItem clipItem;

  public ClipboardItemClickListener(ClipboardView clipboardView, ClipItem clipItem) {
    this.clipboardView = clipboardView;
    this.clipItem = clipItem;
  }

  @Override
  public void onClick(final View v) {
    // The same clip is passed on every click, because the listener never changes it.
    clipboardView.onItemClicked(clipItem);
  }
}
