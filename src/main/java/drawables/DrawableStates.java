package drawables;

/** Drawable state sets that views merge into their own. */
public final class DrawableStates {
  private DrawableStates() {}

  public static int[] checked() {
    return new int[] {android.R.attr.state_checked};
  }
}
