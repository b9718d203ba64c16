package diagnostics;

import android.util.Log;

/** Debug log lines. */
public final class LogUtils {
    public static void d(String message) {
        Log.d("IxteBex", message);
    }
}
