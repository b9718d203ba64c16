package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.SoundLevelDialog;

public final class SoundLevelDismissClickListener implements View.OnClickListener {
  public final SoundLevelDialog dialog;

  public SoundLevelDismissClickListener(SoundLevelDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Only dismisses the dialog, and no setting is written by this click.
   */
  @Override
  public final void onClick(View view) {
    var dialog = this.dialog;
    dialog.dismiss();
  }
}
