package app.settings2;

import android.os.Bundle;

import com.clusterdev.malayalamkeyboard.R;

public final class NavigationHelper {
  /** Navigates with the given action only while the current destination is the given one. */
  public static final void navigateIfCurrent(
      w7.j navController,
      int currentDestinationId,
      int actionId,
      Bundle args) {
    // With no current destination, or a different one, nothing happens. This keeps stale clicks
    // from firing actions not valid from the current screen.
    w7.e0_2 currentDest = navController.f();
    if (currentDest != null && currentDest.G == currentDestinationId) {
      // Forward navigation slides in from the right and out to the left. Popping uses the mirrored
      // pair.
      w7.o0_2 navOptions = new w7.o0_2(
           false,
          false,
          -1,
          false,
          false,
              R.anim.slide_in_right,
              R.anim.slide_out_left,
              R.anim.slide_in_left,
              R.anim.slide_out_right
      );
      navController.l(actionId, args, navOptions);
    }
  }
}
