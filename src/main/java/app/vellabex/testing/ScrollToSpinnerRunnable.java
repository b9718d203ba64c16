/*
 * Shows the soft keyboard for the tiles testing edit text. The listeners post it with a 300 ms
 * delay after changing the selected query.
 */
package app.vellabex.testing;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

import utils.AccessibilityUtils;

public final class ScrollToSpinnerRunnable implements Runnable {
  public final TilesTestingActivity activity;

  public ScrollToSpinnerRunnable(TilesTestingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    TilesTestingActivity activity = this.activity;
    AccessibilityUtils.showKeyboard(activity, activity.binding.editText);
  }
}
