package errors;

/** Failures of hand-written view bindings, thrown as generated view bindings throw them. */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
