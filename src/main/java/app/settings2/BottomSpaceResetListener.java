/*
 * Click listener that forwards every click to the static toggleSwitch on the bottom-space item it
 * was built with. The clicked view itself is ignored.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

public final class BottomSpaceResetListener implements View.OnClickListener {
  public final BottomSpaceBaseSettingsItemView item;


  public BottomSpaceResetListener(BottomSpaceBaseSettingsItemView item) {
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    BottomSpaceBaseSettingsItemView.toggleSwitch(item);
  }
}
