/*
 * Dialog where a seek bar sets the keypress sound level and a label shows that level.
 * onViewCreated binds the views into binding and, once all are found, calls setUpViews. setUpViews
 * reads the stored "sound_level" setting, positions the bar and label, and wires the listeners.
 * Releasing the bar plays a key sound at the chosen level so the user can hear it.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.EngineFactory;

import com.clusterdev.malayalamkeyboard.R;

import checks.Preconditions;

import app.listeners.ViewActionDispatcher;

import app.feedback2.KeyFeedbackPlayer;

import app.settings2.SettingsDialogFragment;
import app.settings2.SoundLevelDismissClickListener;
import app.settings2.SoundLevelResetClickListener;

/** Allows user to configure how loud the keypress audio should be when using the keyboard. */
public final class SoundLevelDialog extends SettingsDialogFragment {

  /**
   * Set in onViewCreated once every required view is found; setUpViews and its listeners read it.
   */
  public EngineFactory binding;

  public SoundLevelDialog() {
    super(R.layout.dialog_sound_level);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Bind the dialog's views, reporting the first one that is missing
    int missingId = R.id.btnCancel;
    // missingId is moved forward before each lookup, so a failure names the view that was not
    // found.
    Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
    if (btnCancel != null) {
      missingId = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(view, R.id.btnSave);
      if (btnSave != null) {
        missingId = R.id.sbSoundLevel;
        SeekBar sbSoundLevel = (SeekBar) ViewBindings.findChildViewById(view, R.id.sbSoundLevel);
        if (sbSoundLevel != null) {
          missingId = R.id.tvDefault;
          TextView tvDefault = (TextView) ViewBindings.findChildViewById(view, R.id.tvDefault);
          if (tvDefault != null) {
            missingId = R.id.tvSoundLevel;
            TextView tvSoundLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tvSoundLevel);
            if (tvSoundLevel != null) {
              missingId = R.id.tvSoundLevelTitle;
              // The title view must exist, but it is not kept in the binding.
              if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSoundLevelTitle) != null) {
                binding =
                    new EngineFactory(
                        (ConstraintLayout) view,
                        btnCancel,
                        btnSave,
                        sbSoundLevel,
                        tvDefault,
                        tvSoundLevel);
                setUpViews();
                return;
              }
            }
          }
        }
      }
    }
    Preconditions.fail(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  private void setUpViews() {
    // The stored setting is used directly as the bar's progress, so setting values and bar
    // positions share one scale.
    int curVolume = getSettingsViewModel().getIntSetting("sound_level");
    ((SeekBar) binding.optionsProvider).setProgress(curVolume);
    // A level of exactly 50 shows the system-default summary instead of a percentage: 50 reads as
    // the default text, while 70 reads as "70%".
    Context context = requireContext();
    ((TextView) binding.settingsProvider).setText(
        curVolume == 50
            ? context.getString(R.string.system_default_sound_summary)
            : curVolume + "%");

    ((SeekBar) binding.optionsProvider).setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the label; the initial text is set earlier in setUpViews.
            if (fromUser) {
              Context context = requireContext();
              ((TextView) binding.settingsProvider).setText(
                  progress == 50
                      ? context.getString(R.string.system_default_sound_summary)
                      : progress + "%");
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            // ignored
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // The sound plays once, when the bar is released, not on every progress change, and it
            // uses the released progress as the volume.
            float vol = seekBar.getProgress();
            KeyFeedbackPlayer.instance.playKeySound(97, vol);
          }
        });
    ((Button) binding.modelProvider).setOnClickListener(new ViewActionDispatcher(2, this));
    ((Button) binding.contextProvider).setOnClickListener(new SoundLevelDismissClickListener(this));
    ((TextView) binding.executorProvider).setOnClickListener(new SoundLevelResetClickListener(this));
  }
}
