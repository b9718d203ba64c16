package typingevents;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The typing events of one keyboard session, in order, with the time since the session started.
 * A session ends, and its events are reported, when a new one starts or endSession is called.
 */
public final class TypingEventLog {
    private static final String TAG = "TypingEventLog";
    /** Older events are dropped past this many in one session. */
    static final int MAX_EVENTS = 500;
    private static final List<String> events = new ArrayList<>();
    private static long sessionStart = -1L;

    private TypingEventLog() {}

    public static synchronized void startSession() {
        endSession();
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static synchronized void endSession() {
        if (sessionStart >= 0 && !events.isEmpty()) {
            Log.d(TAG, "session " + events);
        }
        events.clear();
        sessionStart = -1L;
    }

    public static synchronized void log(TypingEvent event) {
        add(event.describe());
    }

    public static synchronized void onStartInputView() {
        add("input_view");
    }

    public static synchronized void logLayout(boolean restarting, String fieldType, String packageName,
            String layoutName) {
        add("layout:" + layoutName + ":" + fieldType + ":" + packageName + (restarting ? ":restart" : ""));
    }

    static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    private static void add(String entry) {
        if (sessionStart < 0) {
            sessionStart = SystemClock.elapsedRealtime();
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add((SystemClock.elapsedRealtime() - sessionStart) + ":" + entry);
    }
}
