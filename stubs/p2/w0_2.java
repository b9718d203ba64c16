package p2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * kotlinx-datetime's format lambdas that R8 merged under this name; kind 1, the one the code
 * makes, is the ISO offset's format: "Z" for zero, else hours ':' minutes, with ':' seconds when
 * there are any.
 */
public final class w0_2 implements Function1<Object, Unit> {
    public final int kind;

    public w0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        DateTimeFormatBuilderKt.optional((DateTimeFormatBuilder.WithUtcOffset) builder, "Z", offset -> {
            offset.offsetHours(Padding.ZERO);
            offset.chars(":");
            offset.offsetMinutesOfHour(Padding.ZERO);
            DateTimeFormatBuilderKt.optional(offset, "", seconds -> {
                seconds.chars(":");
                seconds.offsetSecondsOfMinute(Padding.ZERO);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
