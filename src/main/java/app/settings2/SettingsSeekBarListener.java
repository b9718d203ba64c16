/*
 * Seek-bar listener for a settings item. On every progress change, from the user or not, it writes
 * the value to the view model under the item's settings name and updates the default button and
 * the selected progress. layoutBlock gets the name only when a touch drag ends.
 */
package app.settings2;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.jvm.functions.Function1;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsViewModel viewModel;
    public final SettingsItemSeekBarView seekBarView;
    public final Function1 layoutBlock;

    public SettingsSeekBarListener(
            SettingsViewModel viewModel,
            SettingsItemSeekBarView seekBarView,
            Function1 layoutBlock) {
        this.viewModel = viewModel;
        this.seekBarView = seekBarView;
        this.layoutBlock = layoutBlock;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String key = this.seekBarView.getSettingsName();
        this.viewModel.setSetting(key, progress);
        // Passes true when progress differs from getDefaultProgress(). With a default of 5,
        // progress 7 gives true and progress 5 gives false.
        this.seekBarView.updateDefaultButtonVisibility(progress != this.seekBarView.getDefaultProgress());

        this.seekBarView.setSelectedProgress(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        String key = this.seekBarView.getSettingsName();
        this.layoutBlock.invoke(key);
    }
}
