package common;

/** Receives one result: a state, a purchase outcome or a yes/no. */
public interface CopyCallback<T> {
    void onResult(T result);
}
