/*
 * Touch listener that reads a constant and returns false, leaving every touch unconsumed for the
 * view's own handling.
 */
package app.settings2;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class SettingsSwitchTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int index = SettingsSwitchItemView.DEFAULT_INDEX;

    return false;
  }
}
