package app.common;

import android.app.Dialog;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

/**
 * Work posted back to a screen on the main thread. Kind 1: the user dictionary viewer's write is
 * done, so its progress dialog closes.
 */
public final class ActivityRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ActivityRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == 1) {
      Dialog dialog = ((UserDictViewerActivity) target).progressDialog;
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }
}
