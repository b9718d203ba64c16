package views;

/** A row's list differ: onCommit is the work its owner gives it to run once a new list is in. */
public final class ListDiffer<T> {
  public final Runnable onCommit;

  public ListDiffer(Runnable onCommit) {
    this.onCommit = onCommit;
  }
}
