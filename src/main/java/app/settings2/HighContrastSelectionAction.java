/*
 * Wraps the static onSettingsChanged call in a no-argument Kotlin function, so it can be handed to
 * code that runs it later; it keeps no state beyond its two final fields and returns Unit.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

/**
 * Holds the callback and view until invoked, then hands them to
 * HighContrastThemeSelectionSwitchView.onSettingsChanged.
 */
public final class HighContrastSelectionAction implements Function0<Unit> {
  public final Function1 callback;
  public final HighContrastThemeSelectionSwitchView view;

  public HighContrastSelectionAction(Function1 callback, HighContrastThemeSelectionSwitchView view) {
    this.callback = callback;
    this.view = view;
  }

  @Override
  public final Unit invoke() {
    var view = this.view;
    var callback = this.callback;

    HighContrastThemeSelectionSwitchView.onSettingsChanged(callback, view);
    return Unit.INSTANCE;
  }
}
