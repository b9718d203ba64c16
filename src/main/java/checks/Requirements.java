package checks;

/** Failed argument checks: the message reads prefix + value + suffix. */
public final class Requirements {
    public static void fail(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
