/*
 * Click listener that forwards the held item view and its change callback to the static
 * SettingsSwitchItemView.handleToggleClick; the clicked view argument is not used.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

import kotlin.jvm.functions.Function1;

public final class SettingsSwitchClickListener implements View.OnClickListener {
  public final SettingsSwitchItemView itemView;
  public final Function1<String, ?> changeCallback;

  public SettingsSwitchClickListener(SettingsSwitchItemView itemView, Function1<String, ?> changeCallback) {
    this.itemView = itemView;
    this.changeCallback = changeCallback;
  }

  @Override
  public final void onClick(View v) {
    var itemView = this.itemView;
    var handler = this.changeCallback;

    SettingsSwitchItemView.handleToggleClick(itemView, handler);
  }
}
