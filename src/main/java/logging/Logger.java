package logging;

import android.util.Log;

/** The app's log: errors with their cause. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    /** A debug line. */
    public static void debug(String message) {
        Log.d("IxteBex", message);
    }

    public final void logError(Throwable error, String message) {
        Log.e("IxteBex", message, error);
    }
}
