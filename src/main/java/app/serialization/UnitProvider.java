/*
 * Always returns Unit. PlayerController.release installs it as the empty pending action.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitProvider implements Function0<Object> {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
