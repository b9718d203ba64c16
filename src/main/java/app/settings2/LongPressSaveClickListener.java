package app.settings2;

import android.view.View;
import android.widget.SeekBar;

import com.ixtebex.settings.ui.LongPressDurationDialog;

/**
 * Save buttons of the settings dialogs, by kind: 0 the long-press duration dialog, which stores
 * the bar's timeout (steps above the minimum, as the dialog maps them) as longpress_timeout and
 * closes the dialog.
 */
public final class LongPressSaveClickListener implements View.OnClickListener {
  public final LongPressDurationDialog dialog;
  public final int kind;
  public final SeekBar seekBar;

  public LongPressSaveClickListener(LongPressDurationDialog dialog, int kind, SeekBar seekBar) {
    this.dialog = dialog;
    this.kind = kind;
    this.seekBar = seekBar;
  }

  @Override
  public final void onClick(View view) {
    if (kind == 0) {
      int timeout = seekBar.getProgress() * Math.max(dialog.timeoutStep, 1) + dialog.minTimeout;
      dialog.getSettingsViewModel().setSetting("longpress_timeout", timeout);
      dialog.dismiss();
    }
  }
}
