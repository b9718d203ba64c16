package logging;

import android.util.Log;

/** The app's log: errors with their cause, and tagged info lines through tree. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static final LogTree tree = new LogTree();

    /** The info lines' tree under the name the Kotlin callers use. */
    public static final LogTree instance = tree;

    /** A debug line. */
    public static void debug(String message) {
        Log.d("IxteBex", message);
    }

    /** A debug line from a format and its arguments. */
    public static void log(String format, Object... args) {
        Log.d("IxteBex", String.format(format, args));
    }

    /** An error with its cause. */
    public final void error(Throwable error) {
        Log.e("IxteBex", String.valueOf(error.getMessage()), error);
    }

    public final void logError(Throwable error, String message) {
        Log.e("IxteBex", message, error);
    }

    /** Info lines; tag names the next line's source. */
    public static final class LogTree {
        private final ThreadLocal<String> nextTag = new ThreadLocal<>();

        public final void tag(String tag) {
            nextTag.set(tag);
        }

        public final void info(String message, Object... args) {
            String tag = nextTag.get();
            nextTag.remove();
            Log.i(tag != null ? tag : "IxteBex", args.length == 0 ? message : String.format(message, args));
        }

        public final void error(Throwable error) {
            String tag = nextTag.get();
            nextTag.remove();
            Log.e(tag != null ? tag : "IxteBex", String.valueOf(error.getMessage()), error);
        }
    }
}
