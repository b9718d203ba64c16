/*
 * Save handler for the handwriting speed dialog. It reads the seek bar held in the binding's
 * modelProvider and writes its progress under "handwriting_speed" through the settings view model.
 * It then dismisses the dialog.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.HandwritingSpeedDialog;

public final class HandwritingSpeedSaveClickListener implements View.OnClickListener {
  public final HandwritingSpeedDialog dialog;

  public HandwritingSpeedSaveClickListener(HandwritingSpeedDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var dialog = this.dialog;
    var settingsViewModel = dialog.getSettingsViewModel();
    String HANDWRITING_SPEED_KEY = "handwriting_speed";
    var binding = dialog.binding;
    binding.getClass();
    // Throws ClassCastException if modelProvider is not a SeekBar.
    android.widget.SeekBar seekBar = (android.widget.SeekBar) binding.modelProvider;
    int progressValue = seekBar.getProgress();
    settingsViewModel.setSetting(HANDWRITING_SPEED_KEY, progressValue);

    // The write comes before dismiss, so the value is saved before the dialog goes away.
    dialog.dismiss();
  }
}
