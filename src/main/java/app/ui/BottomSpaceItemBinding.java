package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The bottom padding row's views (item_bottomspace_view), as BottomSpaceBaseSettingsItemView binds them. */
public final class BottomSpaceItemBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout itemContainer;
  public final ConstraintLayout seekBarContainer;
  public final SeekBar seekBar;
  public final Switch itemSwitch;
  public final SizeLabelsBinding labels;
  public final TextView subTitle;
  public final TextView title;
  public final View divider;
  public final View highlight;

  public BottomSpaceItemBinding(ConstraintLayout root, ConstraintLayout itemContainer,
      ConstraintLayout seekBarContainer, SeekBar seekBar, Switch itemSwitch,
      SizeLabelsBinding labels, TextView subTitle, TextView title, View divider, View highlight) {
    this.root = root;
    this.itemContainer = itemContainer;
    this.seekBarContainer = seekBarContainer;
    this.seekBar = seekBar;
    this.itemSwitch = itemSwitch;
    this.labels = labels;
    this.subTitle = subTitle;
    this.title = title;
    this.divider = divider;
    this.highlight = highlight;
  }
}
