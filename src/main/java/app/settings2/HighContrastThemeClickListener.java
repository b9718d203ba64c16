package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

public final class HighContrastThemeClickListener implements View.OnClickListener {
  public final nu.l_2 themeSelector;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastThemeClickListener(nu.l_2 themeSelector, HighContrastThemeSelectionSwitchView view) {
    this.themeSelector = themeSelector;
    this.view = view;
  }

  /**
   * Passes the switch view held at construction to themeSelector.b. The clicked view v is ignored.
   */
  @Override
  public final void onClick(View v) {
    int unused = HighContrastThemeSelectionSwitchView.DEFAULT_VALUE;

    themeSelector.b(view);
  }
}
