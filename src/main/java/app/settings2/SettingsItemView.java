package app.settings2;

import android.view.View;

import app.viewmodel.LayoutBlock;

public interface SettingsItemView {
  String getKey();

  boolean isEnabled();

  View getView();

  View getHighlightView();

  void scrollIntoView();

  /**
   * Return true for the item to highlight. SettingsBaseFragment keeps the last item that returns
   * true.
   */
  boolean bindSettings(
      x4.u_2 activityContext,
      SettingsViewModel model,
      x4.p0_2 lifecycleOwner,
      LayoutBlock layoutBlock);

  void setHighlighted(boolean highlighted);
}
