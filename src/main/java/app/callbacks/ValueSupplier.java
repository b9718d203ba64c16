/*
 * Kind 0 builds a new LocalAppTileProvider from the controller's keyboard and coroutine scope on
 * every call; any other kind runs the target Runnable and returns Unit, adapting it to a
 * Function0.
 */
package app.callbacks;

import com.ixtebex.vellabex.VellaBexController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
  public final int kind;
  public final Object target;

  public ValueSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          VellaBexController owner = (VellaBexController) this.target;
          return new LocalAppTileProvider(owner.keyboard, owner.getCoroutineScope());
        }
      default:
        ((Runnable) this.target).run();
        return Unit.INSTANCE;
    }
  }
}
