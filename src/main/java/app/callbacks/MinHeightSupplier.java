/*
 * Returns the promoted tile view's minimum height in pixels, read from dimension resources through
 * the controller's lazyView; invoking it before lazyView is set reports the uninitialized property
 * and throws.
 */
package app.callbacks;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.VellaBexController;
import functions.Action;
import lang.ErrorLogger;

/** Minimum height of tiles view. */
public final class MinHeightSupplier implements Action {
  public final VellaBexController controller;

  public MinHeightSupplier(VellaBexController controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    View lazyView = this.controller.lazyView;
    if (lazyView == null) {
      ErrorLogger.throwUninitialized("lazyView");
      throw null;
    }
    return lazyView.getResources().getDimensionPixelSize(R.dimen.promoted_tile_view_min_height);
  }
}
