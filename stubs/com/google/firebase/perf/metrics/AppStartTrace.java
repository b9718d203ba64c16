// Stand-in for Firebase Performance Monitoring's app start trace (com.google.firebase:firebase-perf),
// which can't be had here: C is the app start record being built, O the time of the first pre-draw,
// c() the time the trace started; e(record) keeps the built record. Nothing is uploaded.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import perfmetrics.TraceRecord;

public final class AppStartTrace {
    public final TraceRecord.Builder C = TraceRecord.newBuilder();
    public Timer O;
    private final Timer start = new Timer();
    private TraceRecord record;

    public Timer c() {
        return start;
    }

    public void e(TraceRecord.Builder builder) {
        record = builder.build();
    }
}
