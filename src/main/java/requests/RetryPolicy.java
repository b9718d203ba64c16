package requests;

/** How long a queued request may take: its connect, read and write timeouts, in milliseconds. */
public final class RetryPolicy {
    public final int timeoutMs;

    public RetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
