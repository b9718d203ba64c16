/*
 * Static throwers that append their arguments to a prefix as the message; neither returns
 * normally.
 */
package app.settings.bridge;

public final class ArgumentErrorThrower {
    public static void throwStateFormatted(String prefix, int value, Object first, Object second) {
        // For prefix "x=", value 3, "a", "b" the message is "x=3ab".
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(first).append(second).toString());
    }

    public static void throwIndexed(int index, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(index).toString());
    }
}
