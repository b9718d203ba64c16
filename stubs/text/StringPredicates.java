// Stand-in for kotlin.text's CharSequence.isBlank under the name the decompiled code gives it.
package text;

import kotlin.text.StringsKt;

public final class StringPredicates {
    private StringPredicates() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
