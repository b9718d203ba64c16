package reporting;

import app.module.AppModule;

/** Reports a caught exception to the app's crash service (AppModule's crash reporter). */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {}

    public void logException(Throwable throwable) {
        AppModule.getFirebaseCrashlytics().logException(throwable);
    }
}
