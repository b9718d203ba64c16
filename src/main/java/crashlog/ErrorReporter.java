package crashlog;

import android.util.Log;

/** Reports a caught, non-fatal error. */
public final class ErrorReporter {
  private static final ErrorReporter INSTANCE = new ErrorReporter();

  public static ErrorReporter get() {
    return INSTANCE;
  }

  public void report(Throwable error) {
    Log.w("ErrorReporter", "non-fatal", error);
  }
}
