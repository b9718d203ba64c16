package res;

import android.util.Log;

/**
 * Made where a check is asked for, so that a failed check reports the place it was asked from.
 */
public final class DebugCheck {
    private static final String TAG = "DebugCheck";
    private final Throwable origin = new Throwable("checked here");

    public void fail(String message) {
        Log.w(TAG, message, origin);
    }
}
