/*
 * Reports light status bars when the insets controller held by the base class has the light status
 * bar appearance bit set.
 */
package app.ui.compat;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends WindowInsetsControllerBase {

  public InsetsControllerApi30(Window window, InsetsControllerHost listener) {
    super(window, listener);
  }

  @Override
  public final boolean isLightStatusBars() {
    return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
  }
}
