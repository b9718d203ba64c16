package util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.LocalTimeFormat;

import timeformat.TimeFormat;

/** kotlinx-datetime's format build under the decompiled name: builds a time builder's steps into the served library's format. */
public final class FormatFactory {
    private FormatFactory() {}

    public static LocalTimeFormat build(TimeFormat.Builder builder) {
        return LocalTimeFormat.Companion.build(format -> {
            for (Function1<Object, ?> step : builder.steps) {
                step.invoke(format);
            }
            return Unit.INSTANCE;
        });
    }
}
