package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A stepped settings seek-bar row's views (item_stepped_seekbar_view), as
 * SettingsItemSteppedSeekBarView binds them.
 */
public final class SteppedSeekBarItemBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout itemContainer;
  public final ConstraintLayout seekBarContainer;
  public final SeekBar seekBar;
  public final TextView defaultButton;
  public final TextView tvSubTitle;
  public final TextView tvTitle;
  public final View divider;

  public SteppedSeekBarItemBinding(ConstraintLayout root, ConstraintLayout itemContainer,
      ConstraintLayout seekBarContainer, SeekBar seekBar, TextView defaultButton,
      TextView tvSubTitle, TextView tvTitle, View divider) {
    this.root = root;
    this.itemContainer = itemContainer;
    this.seekBarContainer = seekBarContainer;
    this.seekBar = seekBar;
    this.defaultButton = defaultButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }
}
