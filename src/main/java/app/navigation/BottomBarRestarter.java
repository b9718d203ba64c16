package app.navigation;

import zt.e0_2;

/**
 * Re-runs BottomNavBar with the captured index and callback, passing e1.c_2.g(1) as the last
 * argument.
 */
public final class BottomBarRestarter implements nu.p_2 {
  public final Integer selectedIndex;
  public final nu.l_2 onItemSelected;

  public BottomBarRestarter(final Integer num, final nu.l_2 callback, final int i) {
    this.selectedIndex = num;
    this.onItemSelected = callback;
  }

  @Override
  public final Object m(final Object obj, final Object obj2) {
    s0.l_2 composeScope = (s0.l_2) obj;

    ((Integer) obj2).getClass();
    BottomNavBarKt.BottomNavBar(this.selectedIndex, this.onItemSelected, composeScope, e1.c_2.g(1));
    return e0_2.a;
  }
}
