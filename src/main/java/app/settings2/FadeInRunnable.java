package app.settings2;

import android.view.View;

import tasks.HideRunnable;

/**
 * Restores full opacity over 200 ms, then runs HideRunnable kind 1 on the same view (the
 * obfuscated d.d_2 with kind 1 is that runnable: AccessibilityUtils.hideHighlight posts it the
 * same way), which hides the highlight and leaves its alpha at 1.
 */
public final class FadeInRunnable implements Runnable {
  public final View view;

  public FadeInRunnable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.animate().alpha(1.0f).setDuration(200L).withEndAction(new HideRunnable(1, this.view)).start();
  }
}
