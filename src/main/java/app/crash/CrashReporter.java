package app.crash;

/** Reports caught exceptions to the crash service. */
public interface CrashReporter {
    void logException(Throwable throwable);

    void recordException(Throwable throwable);
}
