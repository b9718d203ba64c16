/*
 * Same flow as SettingsSeekBarListener but for the stepped item and without setSelectedProgress.
 * Every progress change is saved to the view model and updates the default button, and layoutBlock
 * gets the settings name when a drag ends.
 */
package app.settings2;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;

import kotlin.jvm.functions.Function1;

public final class SteppedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final SettingsViewModel viewModel;
  public final SettingsItemSteppedSeekBarView seekBarView;
  public final Function1 layoutBlock;

  public SteppedSeekBarListener(
      SettingsViewModel viewModel,
      SettingsItemSteppedSeekBarView seekBarView,
      Function1 layoutBlock) {
    this.viewModel = viewModel;
    this.seekBarView = seekBarView;
    this.layoutBlock = layoutBlock;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    String key = this.seekBarView.getSettingsName();
    this.viewModel.setSetting(key, progress);
    // Passes true when progress is off the item's default. With a default of 2, progress 3 gives
    // true and progress 2 gives false.
    this.seekBarView.updateDefaultButtonVisibility(progress != this.seekBarView.getDefaultProgress());
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  /**
   * onStopTrackingTouch fires only after a touch drag, so progress set from code never reaches
   * layoutBlock.
   */
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    String key = this.seekBarView.getSettingsName();
    this.layoutBlock.invoke(key);
  }
}
