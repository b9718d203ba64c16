package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A settings seek-bar row's views (item_seekbar_view), as SettingsItemSeekBarView binds them. */
public final class SeekBarItemBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout itemContainer;
  public final ConstraintLayout seekBarContainer;
  public final SeekBar seekBar;
  public final SizeLabelsBinding llLabels;
  public final TextView defaultButton;
  public final TextView tvSubTitle;
  public final TextView tvTitle;
  public final View divider;

  public SeekBarItemBinding(ConstraintLayout root, ConstraintLayout itemContainer,
      ConstraintLayout seekBarContainer, SeekBar seekBar, SizeLabelsBinding llLabels,
      TextView defaultButton, TextView tvSubTitle, TextView tvTitle, View divider) {
    this.root = root;
    this.itemContainer = itemContainer;
    this.seekBarContainer = seekBarContainer;
    this.seekBar = seekBar;
    this.llLabels = llLabels;
    this.defaultButton = defaultButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }
}
