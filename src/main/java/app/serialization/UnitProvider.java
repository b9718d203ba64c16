package app.serialization;

import app.functions.Action;
import app.lang.Unit;

/**
 * Does nothing and returns Unit; serves as a no-op action.
 */
public final class UnitProvider implements Action {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
