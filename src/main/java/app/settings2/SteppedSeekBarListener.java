package app.settings2;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;

import app.viewmodel.LayoutBlock;

/**
 * Same flow as SettingsSeekBarListener, but without setSelectedProgress.
 */
public final class SteppedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final SettingsViewModel viewModel;
  public final SettingsItemSteppedSeekBarView seekBarView;
  public final LayoutBlock layoutBlock;

  public SteppedSeekBarListener(
      SettingsViewModel viewModel,
      SettingsItemSteppedSeekBarView seekBarView,
      LayoutBlock layoutBlock) {
    this.viewModel = viewModel;
    this.seekBarView = seekBarView;
    this.layoutBlock = layoutBlock;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    String key = this.seekBarView.getSettingsName();
    this.viewModel.setSetting(key, progress);
    this.seekBarView.setDefaultButtonVisible(progress != this.seekBarView.defaultProgress);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    String key = this.seekBarView.getSettingsName();
    this.layoutBlock.b(key);
  }
}
