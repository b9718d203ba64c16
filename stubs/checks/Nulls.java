package checks;

/** Stand-in: the Kotlin null check the decompiled code calls under this name. */
public final class Nulls {
    private Nulls() {}

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
