package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A settings button row's views (item_button_view), as SettingsButtonItemView binds them. */
public final class SettingsButtonItemBinding {
  public final ConstraintLayout root;
  public final Button btnAction;
  public final ConstraintLayout clContainer;
  public final TextView tvSubTitle;
  public final TextView tvTitle;
  public final View vDivider;
  public final View vHighlight;

  public SettingsButtonItemBinding(ConstraintLayout root, Button btnAction,
      ConstraintLayout clContainer, TextView tvSubTitle, TextView tvTitle, View vDivider,
      View vHighlight) {
    this.root = root;
    this.btnAction = btnAction;
    this.clContainer = clContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vHighlight = vHighlight;
  }
}
