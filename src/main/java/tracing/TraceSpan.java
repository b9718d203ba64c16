package tracing;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A timed span of work with attributes; stop() reports its length.
 */
public final class TraceSpan {
    private static final String TAG = "TraceSpan";
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startMs = -1L;

    public TraceSpan(String name) {
        this.name = name;
    }

    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void putAttribute(String key, boolean value) {
        attributes.put(key, String.valueOf(value));
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    /** A span that never started reports nothing. */
    public void stop() {
        if (startMs < 0) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startMs;
        startMs = -1L;
        Log.d(TAG, name + " took " + duration + " ms " + attributes);
    }
}
