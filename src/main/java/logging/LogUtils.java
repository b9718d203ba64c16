package logging;

import android.util.Log;

/** The app's short log calls: a debug note, or an error that is reported and not thrown. */
public final class LogUtils {
    private static final String TAG = "IxteBex";

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
