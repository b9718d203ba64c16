/*
 * Dialog whose seek bar picks the long-press timeout in fixed steps between configured bounds,
 * with a label showing the value in milliseconds; taps on save, cancel and default are handed to
 * separate listeners.
 */
package com.ixtebex.settings.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.clusterdev.malayalamkeyboard.R;

import app.settings2.LongPressDurationSeekBarListener;
import app.settings2.LongPressResetClickListener;
import app.settings2.LongPressSaveClickListener;
import app.settings2.SettingsDialogFragment;

/** Lets the user set the long-press duration. */
public final class LongPressDurationDialog extends SettingsDialogFragment {

  /**
   * Bounds and step of the timeout, read from integer resources in onViewCreated; timeoutStep is
   * only ever used through Math.max(timeoutStep, 1), so a zero step counts as 1.
   */
  public int minTimeout;
  public int maxTimeout;
  public int timeoutStep = 1;

  public LongPressDurationDialog() {
    super(R.layout.dialog_long_press_duration);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    Resources res = getResources();
    minTimeout = res.getInteger(R.integer.config_min_longpress_timeout);
    maxTimeout = res.getInteger(R.integer.config_max_longpress_timeout);
    timeoutStep = res.getInteger(R.integer.config_longpress_timeout_step);

    SeekBar timeoutBar = view.findViewById(R.id.sbLongPressDuration);
    final TextView valueText = view.findViewById(R.id.tvLongPressDuration);
    TextView defaultBtn = view.findViewById(R.id.tvDefault);
    View saveBtn = view.findViewById(R.id.btnSave);
    View cancelBtn = view.findViewById(R.id.btnCancel);

    // The bar counts notches, not milliseconds: with min 100, max 700 and step 10 it has 60
    // notches, and a stored 350 gives progress (350 - 100) / 10 = 25; integer division drops any
    // remainder, so a stored 355 also lands on 25 while the label first reads 355.
    timeoutBar.setMax((maxTimeout - minTimeout) / Math.max(timeoutStep, 1));
    int currVal = getSettingsViewModel().getIntSetting("longpress_timeout");
    valueText.setText(getString(R.string.format_millisecond_value, currVal));
    int notchesFromMin = (currVal - minTimeout) / Math.max(timeoutStep, 1);
    timeoutBar.setProgress(notchesFromMin);

    timeoutBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Turns a notch back into milliseconds, e.g. progress 25 gives 25 * 10 + 100 = 350;
            // there is no fromUser check, so this also runs when code sets the progress.
            int newTimeout = progress * Math.max(timeoutStep, 1) + minTimeout;
            valueText.setText(getString(R.string.format_millisecond_value, newTimeout));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            // ignored
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // ignored
          }
        });

    saveBtn.setOnClickListener(new LongPressSaveClickListener(this, 0, timeoutBar));
    cancelBtn.setOnClickListener(new LongPressResetClickListener(this));
    defaultBtn.setOnClickListener(
        new LongPressDurationSeekBarListener(timeoutBar, this, res, valueText));
  }
}
