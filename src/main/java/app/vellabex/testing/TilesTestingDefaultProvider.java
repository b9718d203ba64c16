/*
 * Returns null on every call, so callers receive no default value.
 */
package app.vellabex.testing;

public final class TilesTestingDefaultProvider implements kotlin.jvm.functions.Function0 {
  @Override
  public final Object invoke() {
    return null;
  }
}
