package tasks;

import android.view.View;

/**
 * Posted runnables that take a view out of sight; kind 1 ends a settings row's highlight, which
 * was faded to alpha 0 when posted: the view is made invisible and its alpha restored, so the next
 * highlight shows it again.
 */
public final class HideRunnable implements Runnable {
  public final int kind;
  public final View view;

  public HideRunnable(int kind, View view) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void run() {
    if (kind == 1) {
      view.setVisibility(View.INVISIBLE);
      view.setAlpha(1.0f);
    }
  }
}
