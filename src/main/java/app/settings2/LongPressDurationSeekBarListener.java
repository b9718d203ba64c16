/*
 * Click handler that resets the long-press timeout control to the resource default, moving the
 * seek bar and rewriting the value label.
 */
package app.settings2;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.LongPressDurationDialog;

public final class LongPressDurationSeekBarListener implements View.OnClickListener {
  public final SeekBar seekBar;
  public final LongPressDurationDialog dialog;
  public final Resources resources;
  public final TextView valueText;

  public LongPressDurationSeekBarListener(SeekBar seekBar, LongPressDurationDialog dialog, Resources resources, TextView valueText) {
    this.seekBar = seekBar;
    this.dialog = dialog;
    this.resources = resources;
    this.valueText = valueText;
  }

  @Override
  public final void onClick(View view) {
    // Reset the seek bar and label to the default long-press timeout
    int defaultTimeout = this.resources.getInteger(R.integer.config_default_longpress_key_timeout);
    int minTimeout = this.dialog.minTimeout;
    // The seek bar counts steps above the minimum: with a default of 500, minimum 100 and step 50,
    // progress = (500 - 100) / 50 = 8.
    int progress = defaultTimeout - minTimeout;
    int step = this.dialog.timeoutStep;
    // A zero or negative step falls back to 1 so the division cannot fail; progress then equals
    // the raw offset in milliseconds.
    int divisor = step <= 0 ? 1 : step;
    int resetProgress = progress / divisor;
    this.seekBar.setProgress(resetProgress);
    // The label shows the default timeout itself, formatted in milliseconds, not the step count
    // written to the seek bar.
    int timeoutPref = this.resources.getInteger(R.integer.config_default_longpress_key_timeout);
    String formatted = this.dialog.getString(R.string.format_millisecond_value, timeoutPref);
    this.valueText.setText(formatted);
  }
}
