/*
 * One-shot listener: after the next layout of the view it is attached to, it stores
 * keyboard.computeTileCount() in controller.tileCount, unless the controller's lazy view exists
 * and is shown.
 */
package app.callbacks;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;

/**
 * Recomputes the tile count after the next layout, unless the controller's lazy view is shown.
 */
public final class TileLayoutListener implements View.OnLayoutChangeListener {
  public final VellaBexController controller;

  public TileLayoutListener(VellaBexController controller) {
    this.controller = controller;
  }

  @Override
  public void onLayoutChange(
      View slot,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // Detaching first means later layouts never call this again, even when the count is skipped.
    slot.removeOnLayoutChangeListener(this);
    if (controller.lazyView == null || !controller.lazyView.isShown()) {
      controller.tileCount = controller.keyboard.computeTileCount();
    }
  }
}
