package holders;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds the result computed for one key (a typed word) so that a reader can take it as soon as it
 * is set, or wait for it a bounded time.
 */
public final class ResultHolder<T> {
    public final String name;
    public final String key;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile T result;

    public ResultHolder(String name, String key) {
        this.name = name;
        this.key = key;
    }

    /** Only the first result is kept. */
    public synchronized void set(T value) {
        if (latch.getCount() == 0) {
            return;
        }
        result = value;
        latch.countDown();
    }

    public T get() {
        return result;
    }

    /** Null when no result came within the time. */
    public T await(long timeoutMs) {
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
