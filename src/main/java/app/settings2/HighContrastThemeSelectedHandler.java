package app.settings2;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;
import com.ixtebex.themes.KeyboardTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passed to ThemeListAdapter as its listener. Each item is cast to Theme and handed with the
 * preferences and view to bindViewModel.
 */
public final class HighContrastThemeSelectedHandler implements Function1<Object, Unit> {
  public final SettingsViewModel preferences;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastThemeSelectedHandler(SettingsViewModel preferences, HighContrastThemeSelectionSwitchView view) {
    this.preferences = preferences;
    this.view = view;
  }

  @Override
  public final Unit invoke(Object item) {
    var view = this.view;
    var theme = (KeyboardTheme) item;

    HighContrastThemeSelectionSwitchView.bindViewModel(this.preferences, view, theme);
    return Unit.INSTANCE;
  }
}
