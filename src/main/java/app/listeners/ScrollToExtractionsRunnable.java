/*
 * Queued once by ClipboardItemActions.expandClip to run before the next draw. It smooth-scrolls
 * the clipboard scroll view down to the clip list.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import app.ui.ClipboardViewBinding;

public final class ScrollToExtractionsRunnable implements Runnable {
  public final View view;
  public final ClipboardView clipboardView;

  public ScrollToExtractionsRunnable(View view, ClipboardView clipboardView) {
    this.view = view;
    this.clipboardView = clipboardView;
  }

  @Override
  public final void run() {
    ClipboardViewBinding binding = clipboardView.binding;
    // getTop is relative to each view's parent, so the two offsets are summed. Example: 120 + 40
    // scrolls to y 160.
    int targetHeight =
            binding.clipsLayout.root.getTop()
                    + binding.clipsLayout.clipsList.getTop();
    binding.scrollView.smoothScrollTo(0, targetHeight);
  }
}
