/*
 * Click handler that passes its button row to a BooleanCallback, so one callback can serve several
 * buttons.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.SettingsButtonItemView;
import functions.BooleanCallback;

public final class SettingsButtonClickListener implements View.OnClickListener {
  public final BooleanCallback callback;
  public final SettingsButtonItemView button;

  public SettingsButtonClickListener(BooleanCallback booleanCallback, SettingsButtonItemView buttonItemView) {
    this.callback = booleanCallback;
    this.button = buttonItemView;
  }

  @Override
  public final void onClick(View view) {
    int flags = SettingsButtonItemView.DEFAULT_FLAGS;
    // The callback's return value is not used.
    this.callback.invoke(this.button);
  }
}
