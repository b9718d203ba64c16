/*
 * Click handler for one seek bar label: it moves the seek bar to that label's progress, then runs
 * a shared callback.
 */
package app.settings2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SeekBarLabelClickListener implements View.OnClickListener {
  public final SeekBarWithLabels seekBarWithLabels;
  public final SeekBarWithLabels.LabelSlot slot;
  public final Function0 callback;

  public SeekBarLabelClickListener(
      SeekBarWithLabels seekBarWithLabels,
      SeekBarWithLabels.LabelSlot slot,
      Function0 action) {
    this.seekBarWithLabels = seekBarWithLabels;
    this.slot = slot;
    this.callback = action;
  }

  @Override
  public final void onClick(View view) {
    // Progress is set before the callback runs, so the callback sees the seek bar already at the
    // label's position.
    this.seekBarWithLabels.getSeekBar().setProgress(this.slot.progress);
    this.callback.invoke();
  }
}
