/*
 * Shows a dialog for choosing the vibration level. It loads the saved level from the settings view
 * model into a seek bar and its label, then hands the seek bar, label and buttons to listeners
 * that update the label, save the value, reset it to the default or dismiss the dialog.
 */
package com.ixtebex.settings.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clusterdev.malayalamkeyboard.R;

import app.vibration.VibrationLevelFormatter;

import settings.DismissClickListener;
import app.settings2.SettingsDialogFragment;
import app.settings2.VibrationLevelClickListener;
import app.settings2.VibrationLevelSaveClickListener;

/** Dialog for choosing the vibration level. */
public final class VibrationLevelDialog extends SettingsDialogFragment {

  public VibrationLevelDialog() {
    super(R.layout.dialog_vibration_level);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    SeekBar sbVibrateLevel = (SeekBar) view.findViewById(R.id.sbVibrateLevel);
    TextView tvVibrateLevel = (TextView) view.findViewById(R.id.tvVibrateLevel);
    View btnSave = view.findViewById(R.id.btnSave);
    View btnCancel = view.findViewById(R.id.btnCancel);
    View btnDefault = view.findViewById(R.id.tvDefault);
    int level = getSettingsViewModel().getIntSetting("vibrate_level");
    // The saved level is applied before the change listener is attached, and the label is set
    // directly here because that listener reacts only to changes the user makes.
    sbVibrateLevel.setProgress(level);
    tvVibrateLevel.setText(VibrationLevelFormatter.format(requireContext(), level));
    sbVibrateLevel.setOnSeekBarChangeListener(
      new VibrationLevelSeekBarListener(tvVibrateLevel, this));
    btnSave.setOnClickListener(
      new VibrationLevelSaveClickListener(tvVibrateLevel, this, sbVibrateLevel));
    btnCancel.setOnClickListener(new DismissClickListener(this));
    btnDefault.setOnClickListener(
      new VibrationLevelClickListener(sbVibrateLevel, tvVibrateLevel, this, btnDefault));
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window dialogWindow = dialog.getWindow();
    if (dialogWindow != null) {
      // A transparent window background leaves only the layout's own drawing visible, without the
      // default dialog background behind it.
      dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    return dialog;
  }
}
