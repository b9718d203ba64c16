/*
 * Throws IllegalArgumentException reading prefix, value, first, second; "n=", 2, "a", "b" gives
 * "n=2ab".
 */
package app.settings.bridge;

public final class IntErrorThrower {
    public static void throwFormattedInt(String prefix, int value, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(first).append(second).toString().toString());
    }
}
