package errors;

/** Reports a state the code never expects (such as an unknown view type): it is thrown as an IllegalArgumentException. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
