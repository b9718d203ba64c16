/*
 * Static helper that navigates only when the expected destination is current, and gives every
 * navigation it performs the same four slide animations.
 */
package app.settings2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.clusterdev.malayalamkeyboard.R;

public final class NavigationHelper {
  /** Navigates with the given action only while the current destination is the given one. */
  public static final void navigateIfCurrent(
      NavController navController,
      int currentDestinationId,
      int actionId,
      Bundle args) {
    NavDestination currentDest = navController.getCurrentDestination();
    // A null current destination, as on an empty back stack, skips navigation just like a
    // mismatched id.
    if (currentDest != null && currentDest.getId() == currentDestinationId) {
      // The positional arguments are, in order: no single-top, no restore state, -1 for no pop-up
      // target, no inclusive or saved pop-up, then the enter, exit, pop-enter and pop-exit
      // animation resources.
      NavOptions navOptions = new NavOptions(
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
      navController.navigate(actionId, args, navOptions);
    }
  }
}
