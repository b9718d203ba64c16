package app.callbacks;

import functions.BooleanCallback;
import runtime.Unit;

/** Clears the loading flag. */
public final class ResetLoadingAction implements BooleanCallback {
  public final TilesConfigCache cache;

  public ResetLoadingAction(TilesConfigCache cache) {
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object value) {
    // The value is ignored; the loaded flag is cleared whatever it holds.
    this.cache.loaded = false;
    return Unit.INSTANCE;
  }
}
