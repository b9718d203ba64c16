/*
 * Restart lambda registered by BottomNavBar: when Compose recomposes that scope on its own, it
 * calls BottomNavBar again with the captured index and callback.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomBarRestarter implements Function2 {
  public final Integer selectedIndex;
  public final Function1 onItemSelected;

  public BottomBarRestarter(final Integer num, final Function1 callback, final int i) {
    this.selectedIndex = num;
    this.onItemSelected = callback;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    Composer composeScope = (Composer) obj;

    ((Integer) obj2).getClass();
    // updateChangedFlags(1) keeps the force bit, so the dirty check in BottomNavBar cannot equal
    // 18 and the body runs again.
    BottomNavBarKt.BottomNavBar(this.selectedIndex, this.onItemSelected, composeScope, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
