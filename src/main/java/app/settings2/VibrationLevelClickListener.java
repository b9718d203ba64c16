/*
 * Click handler that resets the vibration level dialog to the default level. It moves the seek
 * bar, rewrites the label and plays a sample haptic so the level can be felt.
 */
package app.settings2;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.feedback2.KeyFeedbackPlayer;
import app.vibration.VibrationLevelFormatter;

import com.ixtebex.settings.ui.VibrationLevelDialog;

public final class VibrationLevelClickListener implements View.OnClickListener {
  public final SeekBar seekBar;
  public final TextView valueLabel;
  public final VibrationLevelDialog dialog;
  public final View feedbackView;

  public VibrationLevelClickListener(SeekBar seekBar, TextView valueLabel, VibrationLevelDialog dialog, View feedbackView) {
    this.seekBar = seekBar;
    this.valueLabel = valueLabel;
    this.dialog = dialog;
    this.feedbackView = feedbackView;
  }

  @Override
  public final void onClick(View view) {
    // Reset to the default vibration level and give a sample haptic
    int action;
    action = VibrationLevelFormatter.defaultLevel;
    // Here the progress is the level itself, with no offset or step scaling.
    this.seekBar.setProgress(action);
    Context context = this.dialog.requireContext();
    // The label uses the same formatter as the settings subtitle, so both show the level the same
    // way.
    String loadable = VibrationLevelFormatter.format(context, action);
    this.valueLabel.setText(loadable);
    // The haptic plays on the supplied view, which may differ from the clicked one.
    KeyFeedbackPlayer.instance.playKeyHaptic(this.feedbackView);
  }
}
