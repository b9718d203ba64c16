package app.callbacks;

/** Why a request failed. */
public final class Failure {
  public final Throwable cause;

  public Failure(Throwable cause) {
    this.cause = cause;
  }
}
