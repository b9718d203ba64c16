/*
 * Immutable pair of untyped references, each fixed at construction.
 */
package app.ui;

public final class ReferencePair {
  public final Object first;
  public final Object second;

  public ReferencePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
