package app.settings2;

import android.view.View;

/**
 * Restores full opacity over 200 ms, then runs d.d_2 on the same view.
 */
public final class FadeInRunnable implements Runnable {
  public final View view;

  public FadeInRunnable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.animate().alpha(1.0f).setDuration(200L).withEndAction(new d.d_2(1, this.view)).start();
  }
}
