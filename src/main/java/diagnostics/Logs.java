package diagnostics;

import android.util.Log;

/** A debug line tagged with the class of the object it is about. */
public final class Logs {
    private Logs() {}

    public static void log(Object source, String message) {
        Log.d(source.getClass().getSimpleName(), message);
    }
}
