package app.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The high-contrast theme row's views (item_high_contrast_theme_selection_switch_view), as
 * HighContrastThemeSelectionSwitchView binds them.
 */
public final class ThemeSelectionSwitchBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout container;
  public final View dividerPremium;
  public final Switch itemSwitch;
  public final RecyclerView themeRecyclerView;
  public final TextView subTitle;
  public final TextView title;
  public final View highlight;

  public ThemeSelectionSwitchBinding(ConstraintLayout root, ConstraintLayout container,
      View dividerPremium, Switch itemSwitch, RecyclerView themeRecyclerView, TextView subTitle,
      TextView title, View highlight) {
    this.root = root;
    this.container = container;
    this.dividerPremium = dividerPremium;
    this.itemSwitch = itemSwitch;
    this.themeRecyclerView = themeRecyclerView;
    this.subTitle = subTitle;
    this.title = title;
    this.highlight = highlight;
  }
}
