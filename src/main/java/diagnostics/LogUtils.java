package diagnostics;

import android.util.Log;

/** Debug and error log lines. */
public final class LogUtils {
    public static void d(String message) {
        Log.d("IxteBex", message);
    }

    public static void logError(String message) {
        Log.e("IxteBex", message);
    }
}
