/*
 * Reset handler for the sound level dialog. It sets the seek bar in the binding's optionsProvider
 * to 50 and the label to the system default sound summary string. It then plays a key sound at
 * that level as a preview; no setting is saved.
 */
package app.settings2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SoundLevelDialog;

import app.feedback2.KeyFeedbackPlayer;

public final class SoundLevelResetClickListener implements View.OnClickListener {
  public final SoundLevelDialog dialog;

  public SoundLevelResetClickListener(SoundLevelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var dialog = this.dialog;
    var binding = dialog.binding;
    ((SeekBar) binding.optionsProvider).setProgress(50);

    var binding1 = dialog.binding;
    TextView tvLabel = (TextView) binding1.settingsProvider;

    var dialogContext = dialog.requireContext();
    String defaultSoundLabel = dialogContext.getString(R.string.system_default_sound_summary);
    defaultSoundLabel.getClass();

    tvLabel.setText(defaultSoundLabel);

    var keyFeedbackPlayer = KeyFeedbackPlayer.instance;
    // The volume 50.0F matches the progress of 50 set above.
    keyFeedbackPlayer.playKeySound(97, 50.0F);
  }
}
