package state;

import app.settings2.SettingsBaseFragment;

import com.ixtebex.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the position a settings screen's state moves to (kind 1, target a SettingsBaseFragment):
 * the home screen places its floating button by it.
 */
public final class StateObserver implements Function1<Object, Unit> {
  public final int kind;
  public final Object target;

  public StateObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Unit invoke(Object position) {
    SettingsBaseFragment fragment = (SettingsBaseFragment) target;
    ((HomeActivity) fragment.requireActivity()).updateFabPosition();
    return Unit.INSTANCE;
  }
}
