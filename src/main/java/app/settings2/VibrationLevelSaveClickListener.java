package app.settings2;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtebex.settings.ui.VibrationLevelDialog;

import app.vibration.VibrationLevelFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the vibration level chosen in the dialog, switching vibration off when the slider sits at
 * 0. It then dismisses the dialog.
 */
public final class VibrationLevelSaveClickListener implements android.view.View.OnClickListener {
  public final TextView valueLabel;
  public final VibrationLevelDialog dialog;
  public final SeekBar seekBar;

  public VibrationLevelSaveClickListener(TextView valueLabel, VibrationLevelDialog dialog, SeekBar seekBar) {
    this.valueLabel = valueLabel;
    this.dialog = dialog;
    this.seekBar = seekBar;
  }

  @Override
  public final void onClick(View view) {
    TextView label = valueLabel;
    CharSequence contentDescription = label.getText();

    VibrationLevelDialog levelDialog = dialog;
    Context context = levelDialog.requireContext();

    SeekBar bar = seekBar;

    int resId = VibrationLevelFormatter.defaultLevel;
    var DEFAULT_VALIT = VibrationLevelFormatter.format(context, resId);

    // When Intrinsics.areEqual matches the shown label against the default level's label, DEFAULT_LEVEL is
    // saved and the slider position is ignored.
    boolean isDefault = Intrinsics.areEqual(contentDescription.toString(), DEFAULT_VALIT);

    String KEY_VR_LEVEL = "vibrate_level";
    if (isDefault) {
      // default branch
      Integer DEFAULT_MODE_BUB = resId;
      levelDialog.getSettingsViewModel().setSetting(KEY_VR_LEVEL, DEFAULT_MODE_BUB);
      levelDialog.dismiss();
      return;
    }

    // non-default branch
    SettingsViewModel settings = levelDialog.getSettingsViewModel();
    // The slider progress is written first, even when a later step overwrites it.
    int progress = bar.getProgress();
    Integer slidP = progress;
    settings.setSetting(KEY_VR_LEVEL, slidP);

    // The flag is 1 only for slider position 0. In that case "vibrate" is set false and the level
    // is overwritten with DEFAULT_LEVEL, so a zero level is never left stored.
    progress = bar.getProgress() == 0 ? 1 : 0;
    if (progress != 0) {
      // turn off vibrate flag
      Boolean DISABLE_VIBRA_FLAG = false;
      SettingsViewModel settings1 = levelDialog.getSettingsViewModel();
      String KEY_VIB_FLAG = "vibrate";
      settings1.setSetting(KEY_VIB_FLAG, DISABLE_VIBRA_FLAG);
      levelDialog.getSettingsViewModel().setSetting(KEY_VR_LEVEL, resId);
    }

    levelDialog.dismiss();
  }
}
