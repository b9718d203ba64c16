package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;

/**
 * Ends the request whose banner icon failed to load, only while {@code key} is still the
 * controller's current request: the tiles are hidden.
 */
public final class ValidatedRefreshTask implements java.lang.Runnable {
  public final VellaBexController controller;
  public final String key;

  public ValidatedRefreshTask(VellaBexController controller, String key) {
    this.controller = controller;
    this.key = key;
  }

  @Override
  public void run() {
    // A newer request replaces the current key, so a stale task returns without touching the
    // controller.
    if (!this.controller.isCurrentRequest(this.key)) {
      return;
    }
    this.controller.hideTiles();
  }
}
