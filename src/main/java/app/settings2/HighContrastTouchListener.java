/*
 * Touch listener that reads a constant and returns false, so the touch is never consumed and the
 * view keeps its normal click handling.
 */
package app.settings2;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

public final class HighContrastTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int unused = HighContrastThemeSelectionSwitchView.DEFAULT_VALUE;

    return false;
  }
}
