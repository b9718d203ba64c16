package app.ui.compat;

public final class WindowFlags {
  /**
   * Being assigned in the static block, NONE is not a compile-time constant, so reading it
   * initializes the class and runs InsetsCompat.DEFAULT.initialize().
   */
  public static final int NONE;
  static {
    NONE = 0;
    InsetsCompat.DEFAULT.initialize();
  }
}
