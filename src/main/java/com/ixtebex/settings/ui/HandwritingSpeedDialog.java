/*
 * Shows a dialog where a seek bar picks a handwriting speed and a label names the chosen speed.
 * onCreateView inflates the layout through the base class and binds its views into binding.
 * onViewCreated then reads the stored "handwriting_speed" setting, positions the bar and label,
 * and attaches the listeners. onDestroyView drops the binding again. Bar positions and speed ids
 * are one and the same: the bar runs from 0 to the number of speed entries minus one, and its
 * progress is passed straight to HandwritingSpeed.Companion.fromId.
 */
package com.ixtebex.settings.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.InkRecognizerFactory;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.handwriting.HandwritingCanvas.HandwritingSpeed;

import checks.Preconditions;

import app.settings2.ActionClickListener;
import app.settings2.HandwritingSpeedSaveClickListener;
import app.settings2.ResetOrNextClickListener;
import app.settings2.SettingsDialogFragment;

public final class HandwritingSpeedDialog extends SettingsDialogFragment {

  /**
   * Holds the bound views; it is set only when every required view is found in onCreateView and is
   * null again after onDestroyView, so it may only be read between those two calls.
   */
  public InkRecognizerFactory binding;

  public HandwritingSpeedDialog() {
    super(R.layout.dialog_handwriting_speed);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Bind the dialog's views, reporting the first one that is missing
    int missingId = R.id.btnCancel;
    // missingId is moved forward just before each lookup, so when a lookup returns null it already
    // holds that view's id for the failure message.
    Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
    if (btnCancel != null) {
      missingId = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(view, R.id.btnSave);
      if (btnSave != null) {
        missingId = R.id.sbLevel;
        SeekBar sbLevel = (SeekBar) ViewBindings.findChildViewById(view, R.id.sbLevel);
        if (sbLevel != null) {
          missingId = R.id.tvDefault;
          TextView tvDefault = (TextView) ViewBindings.findChildViewById(view, R.id.tvDefault);
          if (tvDefault != null) {
            missingId = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
            if (tvSubtitle != null) {
              missingId = R.id.tvTitle;
              // The title view must be present, but it is not kept in the binding.
              if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                binding =
                    new InkRecognizerFactory(
                        (ConstraintLayout) view, btnCancel, btnSave, sbLevel, tvDefault, tvSubtitle);
                return view;
              }
            }
          }
        }
      }
    }
    Preconditions.fail(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  /**
   * Runs after onCreateView, so binding is already set here; a max of entries minus one gives one
   * position per speed (three speeds give positions 0, 1 and 2), and the stored speed's id is used
   * directly as the position.
   */
  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    ((SeekBar) binding.modelProvider).setMax(HandwritingSpeed.getEntries().size() - 1);
    int speedId = getSettingsViewModel().getIntSetting("handwriting_speed");
    HandwritingSpeed handwritingSpeed = HandwritingSpeed.Companion.fromId(speedId);
    ((SeekBar) binding.modelProvider).setProgress(handwritingSpeed.getId());
    ((TextView) binding.settingsProvider).setText(handwritingSpeed.getTitle());

    ((SeekBar) binding.modelProvider).setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags refresh the label; the label for the initial setProgress call is
            // already set above.
            if (fromUser) {
              HandwritingSpeed.Companion companion = HandwritingSpeed.Companion;
              ((TextView) binding.settingsProvider).setText(companion.fromId(progress).getTitle());
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            // Ignored
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // Ignored
          }
        });
    ((Button) binding.options).setOnClickListener(new HandwritingSpeedSaveClickListener(this));
    ((Button) binding.context).setOnClickListener(new ActionClickListener(0, this));
    ((TextView) binding.executorProvider).setOnClickListener(new ResetOrNextClickListener(0, this));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);

    // Get the dialog window
    Window window = dialog.getWindow();
    if (window != null) {
      // Replaces the window's default background with a transparent one, so only what the layout
      // draws is visible.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    return dialog;
  }
}
