package crash;

/** The crash reporter as the install analytics call it: report hands a caught exception to the crash service. */
public interface CrashReporter {
    void report(Throwable throwable);
}
