package app.vellabex.testing;

public final class TilesTestingDefaultProvider implements nu.a_2 {
  @Override
  public final Object a() {
    return null;
  }
}
