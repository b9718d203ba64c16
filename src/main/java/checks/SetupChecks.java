package checks;

import android.app.Activity;

/** Checks the setup wizard makes before it touches its screen. */
public final class SetupChecks {
  private SetupChecks() {}

  /** True when the wizard's work on this screen is over: it is finishing or already destroyed. */
  public static boolean isFulfilled(Activity activity) {
    return activity.isFinishing() || activity.isDestroyed();
  }
}
