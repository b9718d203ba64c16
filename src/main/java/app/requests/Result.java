package app.requests;

/** The outcome of a request. */
public final class Result {
  private Result() {}

  /** Told the answer of a request that succeeded. */
  public interface SuccessListener {
    void onSuccess(Object response);
  }
}
