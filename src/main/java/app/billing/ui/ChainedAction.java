package app.billing.ui;

import app.functions.Action;
import app.lang.Unit;

public final class ChainedAction implements Action {
    public final LayoutPreviewHelper firstAction;

    public final DismissCallback secondAction;

    public ChainedAction(LayoutPreviewHelper firstAction, DismissCallback secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

  @Override
  public final Object invoke() {
    // Runs strictly first then second; an exception from the first skips the second.
    firstAction.invoke();
    secondAction.invoke();
    return Unit.INSTANCE;
  }
}
