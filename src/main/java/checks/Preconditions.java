package checks;

/** Failed null checks. */
public final class Preconditions {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
