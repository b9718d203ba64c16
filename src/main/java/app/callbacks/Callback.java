package app.callbacks;

/** Told why a request failed. */
public interface Callback {
  void onFailure(Failure failure);
}
