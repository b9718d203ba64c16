package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The app's crash reporter: hands each exception to Crashlytics. */
public final class DefaultCrashReporter implements CrashReporter, crash.CrashReporter {
    public final FirebaseCrashlytics crashlytics;

    public DefaultCrashReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public final void logException(Throwable throwable) {
        this.crashlytics.recordException(throwable);
    }

    @Override
    public final void recordException(Throwable throwable) {
        this.crashlytics.recordException(throwable);
    }

    @Override
    public final void report(Throwable throwable) {
        this.crashlytics.recordException(throwable);
    }
}
