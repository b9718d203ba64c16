package common;

/** A callback waiting on billing: a connection's yes/no or a purchase's outcome. */
public interface ResultCallback<T> extends CopyCallback<T> {
}
