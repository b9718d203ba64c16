package monitoring;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tracing.TraceSpan;

/**
 * Entry to crash reporting and tracing for the keyboard.
 */
public final class Monitoring {
    private static final Tracer tracer = new Tracer();

    private Monitoring() {}

    public static FirebaseCrashlytics getCrashReporter() {
        return FirebaseCrashlytics.getInstance();
    }

    public static Tracer getTracer() {
        return tracer;
    }

    public static final class Tracer {
        public TraceSpan newSpan(String name) {
            return new TraceSpan(name);
        }
    }
}
