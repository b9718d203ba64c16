package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

/** Intercepts the close button click event and closes the action mode. */
public final class ClipboardCloseClickListener implements View.OnClickListener {
  public final ClipboardView clipboardView;

  public ClipboardCloseClickListener(ClipboardView clipboardView) {
    this.clipboardView = clipboardView;
  }

  /**
   * Only closes action mode. The clicked view is not consulted.
   */
  @Override
  public void onClick(final View v) {
    clipboardView.closeActionMode();
  }
}
