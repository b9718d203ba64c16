package app.settings2;

import app.viewmodel.LayoutBlock;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

/**
 * Holds the callback and view until a() is invoked, then returns whatever
 * HighContrastThemeSelectionSwitchView.onSettingsChanged produces for them.
 */
public final class HighContrastSelectionAction implements nu.a_2 {
  public final LayoutBlock callback;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastSelectionAction(LayoutBlock callback, HighContrastThemeSelectionSwitchView view) {
    this.callback = callback;
    this.view = view;
  }

  @Override
  public final Object a() {
    var view = this.view;
    var callback = this.callback;

    return HighContrastThemeSelectionSwitchView.onSettingsChanged(callback, view);
  }
}
