package rv;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/**
 * kotlinx-datetime's format-builder functions under the R8 name the code gives them: a is
 * alternativeParsing, b is char (a Kotlin name Java can't call).
 */
public final class p_2 {
    private p_2() {}

    public static void b(DateTimeFormatBuilder builder, char c) {
        builder.chars(String.valueOf(c));
    }

    @SuppressWarnings("unchecked")
    public static void a(s0_2.a_2 builder, Function1[] alternatives, Function1 primary) {
        builder.steps.add(format -> {
            DateTimeFormatBuilderKt.alternativeParsing((DateTimeFormatBuilder) format, alternatives, primary);
            return null;
        });
    }
}
