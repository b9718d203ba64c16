package app.navigation;

import zt.e0_2;

/**
 * Click handler for the first bar item; it always passes 0 to the callback.
 */
public final class FirstItemClick implements nu.a_2 {
  public final nu.l_2 onItemSelected;

  @Override
  public final Object a() {
    this.onItemSelected.b(0);
    return e0_2.a;
  }

  public FirstItemClick(final nu.l_2 callback) {
    this.onItemSelected = callback;
  }
}
