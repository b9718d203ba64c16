/*
 * Throws IllegalArgumentException with prefix and three values appended in order; null values
 * appear as "null".
 */
package app.settings.bridge;

public final class ObjectErrorThrower {
    public static void throwFormatted(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString().toString());
    }
}
