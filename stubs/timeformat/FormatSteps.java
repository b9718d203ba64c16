package timeformat;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/** kotlinx-datetime's format-builder functions under the decompiled names: char and alternativeParsing. */
public final class FormatSteps {
    private FormatSteps() {}

    public static void appendChar(TimeFormat.Builder builder, char c) {
        builder.steps.add(format -> {
            ((DateTimeFormatBuilder) format).chars(String.valueOf(c));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public static void appendAlternatives(TimeFormat.Builder builder, Function1[] alternatives, Function1 primary) {
        builder.steps.add(format -> {
            DateTimeFormatBuilderKt.alternativeParsing((DateTimeFormatBuilder) format, alternatives, primary);
            return null;
        });
    }
}
