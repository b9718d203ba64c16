/*
 * Click handler for the Layouts option: invoking it passes index 0 to the held callback and
 * returns Unit.
 */
package app.navigation;

import kotlin.Unit;

public final class FirstItemClick implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function1 onItemSelected;

  @Override
  public final Object invoke() {
    this.onItemSelected.invoke(0);
    return Unit.INSTANCE;
  }

  public FirstItemClick(final kotlin.jvm.functions.Function1 callback) {
    this.onItemSelected = callback;
  }
}
