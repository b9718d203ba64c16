/*
 * Keeps a bottom padding slider in step with settings. While the item's switch is checked, each
 * progress change is saved under "keyboard_bottom_padding", and every change refreshes the view's
 * selected progress. When tracking stops, the item's settings name is passed to changeCallback.
 */
package app.settings2;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

public final class BottomPaddingSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
  public final SettingsViewModel preferences;
  public final BottomSpaceBaseSettingsItemView itemView;
  public final Function1 changeCallback;

  public BottomPaddingSeekBarListener(BottomSpaceBaseSettingsItemView itemView, Function1 changeCallback, SettingsViewModel preferences) {
    this.itemView = itemView;
    this.preferences = preferences;
    this.changeCallback = changeCallback;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // getClass() only makes a null seekBar throw NullPointerException here.
    seekBar.getClass();

    BottomSpaceBaseSettingsItemView itemView = this.itemView;
    var binding = itemView.getBinding();
    var checkBox = binding.itemSwitch;
    if (checkBox.isChecked()) {
      // The stored value is progress plus one, so progress 0 saves 1 and progress 9 saves 10.
      Integer newValue = progress + 1;
      preferences.setSetting("keyboard_bottom_padding", newValue);
    }

    // The selected progress is read from the binding's own seek bar, not from the progress
    // argument.
    var tv = binding.seekBar;
    int tvProgress = tv.getProgress();
    itemView.setSelectedProgress(tvProgress);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    seekBar.getClass();
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    seekBar.getClass();
    var changeCallback = this.changeCallback;
    String settingsName = itemView.getSettingsName();
    changeCallback.invoke(settingsName);
  }
}
