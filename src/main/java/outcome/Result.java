package outcome;

/** A result that arrives later; its listener is told of a success. */
public final class Result {
    private Result() {}

    public interface Listener {
        void onResult(Success success);
    }
}
