package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import functions.Action;
import runtime.Unit;

public final class ValueSupplier implements Action {
  public final int kind;
  public final Object target;

  public ValueSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Kind 0 builds a new LocalAppTileProvider from the controller's keyboard and scope on every
    // call. Other kinds run the Runnable target and return Unit.
    switch (this.kind) {
      case 0:
        {
          VellaBexController owner = (VellaBexController) this.target;
          return new LocalAppTileProvider(owner.keyboard, owner.coroutineScope);
        }
      default:
        ((Runnable) this.target).run();
        return Unit.INSTANCE;
    }
  }
}
