/*
 * Fades the view to fully transparent over 200 ms, then passes the same view to FadeInRunnable,
 * which fades it back in.
 */
package app.settings2;

import android.view.View;

public final class FadeOutRunnable implements Runnable {
  public final View view;

  public FadeOutRunnable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view
        .animate()
        .alpha(0.0f)
        .setDuration(200L)
        .withEndAction(new FadeInRunnable(this.view))
        .start();
  }
}
