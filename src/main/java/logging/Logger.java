package logging;

import android.util.Log;

/** The app's log: errors with their cause. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public final void logError(Throwable error, String message) {
        Log.e("IxteBex", message, error);
    }
}
