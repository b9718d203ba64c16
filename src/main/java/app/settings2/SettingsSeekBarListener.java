package app.settings2;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import app.viewmodel.LayoutBlock;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsViewModel viewModel;
    public final SettingsItemSeekBarView seekBarView;
    public final LayoutBlock layoutBlock;

    public SettingsSeekBarListener(
            SettingsViewModel viewModel,
            SettingsItemSeekBarView seekBarView,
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

        this.seekBarView.setSelectedProgress(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // layoutBlock is told only when a drag ends, not on each step.
        String key = this.seekBarView.getSettingsName();
        this.layoutBlock.b(key);
    }
}
