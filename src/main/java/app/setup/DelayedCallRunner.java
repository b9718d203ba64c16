package app.setup;

public final class DelayedCallRunner implements Runnable {

  public final ServiceHolder owner;

  public DelayedCallRunner(ServiceHolder serviceHolder) {
    this.owner = serviceHolder;
  }

  @Override
  public final void run() {
    // evneFenScreen is read when this runs, not when it is constructed.
    this.owner.evneFenScreen.resume();
  }
}
