package app.perf;

import com.google.firebase.perf.FirebasePerformance;

/** Holds the performance-monitoring client that traces are started on. */
public final class PerformanceMonitor {
    public final FirebasePerformance client;

    public PerformanceMonitor(FirebasePerformance client) {
        this.client = client;
    }
}
