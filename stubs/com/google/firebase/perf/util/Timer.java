// Stand-in for Firebase Performance Monitoring's Timer (com.google.firebase:firebase-perf), which
// can't be had here: x is the wall-clock time of its creation in microseconds, b(end) the
// microseconds from it to the end timer.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public final class Timer {
    public final long x;
    private final long elapsedMicros;

    public Timer() {
        this.x = System.currentTimeMillis() * 1000L;
        this.elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    public long b(Timer end) {
        return end.elapsedMicros - this.elapsedMicros;
    }
}
