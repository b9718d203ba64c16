/*
 * Callback that shows or hides a button row's dependent view when the setting that row depends on
 * changes.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.SettingsButtonItemView;
import base.Unit;
import functions.BooleanCallback;
import lang.ErrorLogger;

public final class SettingsButtonVisibilityHandler implements BooleanCallback {
  public final SettingsButtonItemView button;

  public SettingsButtonVisibilityHandler(SettingsButtonItemView buttonItemView) {
    this.button = buttonItemView;
  }

  @Override
  public final Object invoke(Object event) {
    SettingChangedEvent setting = (SettingChangedEvent) event;
    int flags = SettingsButtonItemView.DEFAULT_FLAGS;
    String key = setting.settingName;
    SettingsButtonItemView buttonItemView = this.button;
    String dependencyName = buttonItemView.dependencyName;
    // Events for any other setting leave the view as it is.
    boolean equal = ErrorLogger.areEqual(key, dependencyName);
    if (equal) {
      View root = buttonItemView.binding.dependentView;
      // The value must be a non-null Boolean; true gives View.VISIBLE (0) and false gives
      // View.GONE (8), which also frees the view's layout space.
      boolean showButton = (Boolean) setting.newValue;
      int visibility = showButton ? 0 : 8;
      root.setVisibility(visibility);
    }
    return Unit.INSTANCE;
  }
}
