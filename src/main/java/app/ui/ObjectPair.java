/*
 * Mutable pair of untyped references; the no-argument constructor leaves both null.
 */
package app.ui;

public final class ObjectPair {
  public Object first;
  public Object second;

  public ObjectPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public ObjectPair() {
  }
}
