package monitoring;

import android.util.Log;

import tracing.TraceSpan;

/**
 * Entry to crash reporting and tracing for the keyboard.
 */
public final class Monitoring {
    private static final CrashReporter crashReporter = new CrashReporter();
    private static final Tracer tracer = new Tracer();

    private Monitoring() {}

    public static CrashReporter getCrashReporter() {
        return crashReporter;
    }

    public static Tracer getTracer() {
        return tracer;
    }

    public static final class CrashReporter {
        private static final String TAG = "CrashReporter";

        public void log(String message) {
            Log.i(TAG, message);
        }

        public void recordException(Throwable throwable) {
            Log.e(TAG, "Non-fatal", throwable);
        }
    }

    public static final class Tracer {
        public TraceSpan newSpan(String name) {
            return new TraceSpan(name);
        }
    }
}
