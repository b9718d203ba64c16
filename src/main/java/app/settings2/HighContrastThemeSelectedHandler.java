package app.settings2;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;
import com.ixtebex.themes.Theme;

/**
 * Passed to ThemeListAdapter as its listener. Each item is cast to Theme and handed with the
 * preferences and view to bindViewModel, whose result is returned.
 */
public final class HighContrastThemeSelectedHandler implements nu.l_2 {
  public final SettingsViewModel preferences;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastThemeSelectedHandler(SettingsViewModel preferences, HighContrastThemeSelectionSwitchView view) {
    this.preferences = preferences;
    this.view = view;
  }

  @Override
  public final Object b(Object item) {
    var view = this.view;
    var theme = (Theme) item;

    return HighContrastThemeSelectionSwitchView.bindViewModel(this.preferences, view, theme);
  }
}
