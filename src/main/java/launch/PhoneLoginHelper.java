package launch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Runs the setup wizard's start-up callback once its views are attached, after onCreate has
 * returned; releasing the wizard before then drops the callback.
 */
public final class PhoneLoginHelper {
  private View anchor;
  private Runnable onReady;

  public PhoneLoginHelper(Activity activity, ViewGroup stepContainer, View contentView, Runnable onReady) {
    this.anchor = contentView;
    this.onReady = onReady;
    contentView.post(this::runReady);
  }

  private void runReady() {
    Runnable callback = onReady;
    onReady = null;
    if (callback != null) callback.run();
  }

  /** The callback waits only for the first frame, so a pause leaves it to run when the wizard is back. */
  public void pause() {
  }

  public void release() {
    onReady = null;
    anchor = null;
  }
}
