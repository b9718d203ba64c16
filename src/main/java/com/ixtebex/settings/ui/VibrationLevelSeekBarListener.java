/*
 * Reacts to the vibration seek bar in the dialog: while the user drags, the label follows the
 * progress, and on release a sample vibration of that length is played.
 */
package com.ixtebex.settings.ui;

import android.os.Vibrator;
import android.widget.SeekBar;
import android.widget.TextView;

import app.module.AppModule;

import app.feedback2.KeyFeedbackPlayer;

import app.vibration.VibrationLevelFormatter;

public final class VibrationLevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView tvVibrateLevel;
    public final VibrationLevelDialog dialog;

    public VibrationLevelSeekBarListener(TextView textview, VibrationLevelDialog vibrationLevelDialog) {
        tvVibrateLevel = textview;
        dialog = vibrationLevelDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so any code that sets progress must update the label
        // itself.
        if (fromUser) {
            tvVibrateLevel.setText(VibrationLevelFormatter.format(dialog.requireContext(), progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        // Plays a sample vibration with the chosen level as its duration.
        long duration = seekbar.getProgress();
        Vibrator vibrator = KeyFeedbackPlayer.instance.vibrator;
        if (vibrator == null) {
            return;
        }
        try {
            // Vibrator.vibrate takes milliseconds, so a progress of 40 gives a 40 ms pulse; any
            // exception is recorded with Crashlytics instead of escaping the listener.
            vibrator.vibrate(duration);
        } catch (Exception e) {
            AppModule.getFirebaseCrashlytics().recordException(e);
        }
    }
}
