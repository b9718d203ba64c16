package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

import kotlin.jvm.functions.Function1;

public final class HighContrastThemeClickListener implements View.OnClickListener {
  public final Function1 themeSelector;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastThemeClickListener(Function1 themeSelector, HighContrastThemeSelectionSwitchView view) {
    this.themeSelector = themeSelector;
    this.view = view;
  }

  /**
   * Passes the switch view held at construction to themeSelector. The clicked view v is ignored.
   */
  @Override
  public final void onClick(View v) {
    int unused = HighContrastThemeSelectionSwitchView.DEFAULT_VALUE;

    themeSelector.invoke(view);
  }
}
