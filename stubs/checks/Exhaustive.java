package checks;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stands for Kotlin's exhaustive-when failure that R8 moved under this name: throws
 * kotlin.NoWhenBranchMatchedException.
 */
public final class Exhaustive {
  private Exhaustive() {}

  public static void fail() {
    throw new NoWhenBranchMatchedException();
  }
}
