// Stand-in for the Kotlin string template that R8 merged under this name: the number, then the
// text, appended to the builder.
package text;

public final class TextHelper {
    private TextHelper() {}

    public static String join(long value, String text, StringBuilder builder) {
        return builder.append(value).append(text).toString();
    }
}
