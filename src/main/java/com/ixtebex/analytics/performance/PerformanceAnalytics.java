package com.ixtebex.analytics.performance;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import connection.RichInputConnection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measures how fast typing reaches the editor: the time from a key, a backspace or a suggestion
 * pick until the editor reports the text changed. Counts are kept per input view and written out
 * by flush.
 */
public final class PerformanceAnalytics {
    private static final String TAG = "PerformanceAnalytics";
    private static String packageName;
    private static long pendingSince = -1L;
    private static int measured;
    private static long totalLatencyMs;
    private static long maxLatencyMs;
    private static int keys;
    private static int backspaces;
    private static int picks;
    private static final Map<String, Integer> events = new LinkedHashMap<>();

    private PerformanceAnalytics() {}

    public static synchronized void onStartInputView(Context context, EditorInfo info) {
        reset();
        packageName = info == null ? null : info.packageName;
    }

    public static synchronized void onKey(int code, RichInputConnection connection) {
        keys++;
        startMeasure(connection);
    }

    public static synchronized void onBackspace(RichInputConnection connection) {
        backspaces++;
        startMeasure(connection);
    }

    public static synchronized void onSuggestionPicked(RichInputConnection connection) {
        picks++;
        startMeasure(connection);
    }

    public static synchronized void logEvent(RichInputConnection connection, Event event) {
        Integer count = events.get(event.name);
        events.put(event.name, count == null ? 1 : count + 1);
    }

    /** The editor reported a change; a selection the user moved ends no measure. */
    public static synchronized void onSelectionUpdate(boolean moved, String currentText) {
        if (pendingSince < 0 || moved) {
            return;
        }
        long latency = SystemClock.uptimeMillis() - pendingSince;
        pendingSince = -1L;
        measured++;
        totalLatencyMs += latency;
        maxLatencyMs = Math.max(maxLatencyMs, latency);
    }

    /** Drops the measure in flight. */
    public static synchronized void reset() {
        pendingSince = -1L;
    }

    public static synchronized void flush(Context context) {
        if (measured > 0 || !events.isEmpty()) {
            Log.i(TAG, "app=" + packageName + " keys=" + keys + " backspaces=" + backspaces + " picks=" + picks
                    + " avg_ms=" + (measured == 0 ? 0 : totalLatencyMs / measured) + " max_ms=" + maxLatencyMs
                    + " events=" + events);
        }
        measured = 0;
        totalLatencyMs = 0;
        maxLatencyMs = 0;
        keys = 0;
        backspaces = 0;
        picks = 0;
        events.clear();
        pendingSince = -1L;
    }

    private static void startMeasure(RichInputConnection connection) {
        if (connection.isConnected() && pendingSince < 0) {
            pendingSince = SystemClock.uptimeMillis();
        }
    }

    public abstract static class Event {
        final String name;

        Event(String name) {
            this.name = name;
        }

        public static final class GestureStart extends Event {
            public static final GestureStart INSTANCE = new GestureStart();

            private GestureStart() {
                super("gesture_start");
            }
        }

        public static final class GestureCancel extends Event {
            public static final GestureCancel INSTANCE = new GestureCancel();

            private GestureCancel() {
                super("gesture_cancel");
            }
        }
    }
}
