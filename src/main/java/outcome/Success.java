package outcome;

/** A successful result, handed to a Result.Listener. */
public final class Success {
}
