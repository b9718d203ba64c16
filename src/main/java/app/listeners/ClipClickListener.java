/*
 * Click handler that ClipItemBinder.bind attaches to a clip's card and to its selectable text.
 */
package app.listeners;

import android.view.View;

import clipboard.ClipboardActionListener;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import id.ClipItem;

// Clears the current highlight if one is shown, otherwise pastes the clip.
public final class ClipClickListener implements View.OnClickListener {
  public final ClipItemBinder binder;
  public final ClipItem clip;

  public ClipClickListener(ClipItemBinder binder, ClipItem clip) {
    this.binder = binder;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    ClipboardView clipboardView = binder.actions.clipboardView;
    boolean standardChip = binder.actions.extractionEnabled;

    // In selection mode the click always goes to paste, and it also pastes when no clip is
    // highlighted.
    if (!clipboardView.isInSelectionMode() && clipboardView.highlightedClip != null) {
      clipboardView.clearHighlight();
    } else {
      ClipboardActionListener listener = clipboardView.actionListener;
      // With no action listener attached the paste is skipped. The actions' extractionEnabled flag
      // is passed along as the chip flag.
      if (listener != null) {
        listener.onPaste(clip.content, standardChip);
      }
    }
  }
}
