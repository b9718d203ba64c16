package sessions;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times a typing session: from the first text change after a reset to the last one. A reset
 * (new input, screen off) ends the session and logs its length.
 */
public final class SessionTimer {
    private static final String TAG = "SessionTimer";
    private long startMs = -1L;
    private long lastChangeMs = -1L;
    private String lastText;

    public void onTextChanged(String text) {
        if (text == null || text.equals(lastText)) {
            return;
        }
        lastText = text;
        lastChangeMs = SystemClock.elapsedRealtime();
        if (startMs < 0) {
            startMs = lastChangeMs;
        }
    }

    public void reset() {
        if (startMs >= 0) {
            Log.d(TAG, "typing session " + (lastChangeMs - startMs) + " ms");
        }
        startMs = -1L;
        lastChangeMs = -1L;
        lastText = null;
    }
}
