/*
 * Sets the cache's loaded flag to false whatever value it receives, the same reset
 * DispatchingHandler kind 0 performs before saving.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Clears the loading flag. */
public final class ResetLoadingAction implements Function1 {
  public final TilesConfigCache cache;

  public ResetLoadingAction(TilesConfigCache cache) {
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object value) {
    this.cache.loaded = false;
    return Unit.INSTANCE;
  }
}
