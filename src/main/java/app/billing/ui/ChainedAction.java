/*
 * Runs two close callbacks as one no-argument function: invoke calls firstAction.onClose, then
 * secondAction.onClose, in that order, and returns Unit.
 */
package app.billing.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    public final LayoutPreviewHelper firstAction;

    public final DismissCallback secondAction;

    public ChainedAction(LayoutPreviewHelper firstAction, DismissCallback secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

  @Override
  public final Object invoke() {
    firstAction.onClose();
    secondAction.onClose();
    return Unit.INSTANCE;
  }
}
