package panels;

/** The view that hosts a panel; a click on it is handled by the panel's delegate. */
public final class PanelHost {
  public final Delegate delegate;

  public PanelHost(Delegate delegate) {
    this.delegate = delegate;
  }

  /** Handles the clicks on the host. */
  public interface Delegate {
    void handleClick();
  }
}
