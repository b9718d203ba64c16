package app.callbacks;

import app.ui.controllers.FieldTooltipController;

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ActionRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 0 expects a VellaBexVisibilityAction target, kind 4 the HandwritingController; every
    // other kind casts the target to FieldTooltipController.
    switch (this.kind) {
      case 0:
        var owner = (VellaBexVisibilityAction) this.target;
        owner.invoke();
        break;
      case 4:
        ((app.handwriting.HandwritingController) this.target).close();
        break;
      default:
        var owner1 = (FieldTooltipController) this.target;
        owner1.hide();
        break;
    }
  }
}
